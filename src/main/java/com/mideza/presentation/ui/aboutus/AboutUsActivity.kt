package com.mideza.presentation.ui.aboutus

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.mideza.cupopbus.R
import com.mideza.presentation.ui.base.BaseActivity
import com.mideza.presentation.ui.switchmaps.LicensesNavigator
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        setupViews()
    }

    private fun setupViews() {

        val myToolbar = toolbar
        setSupportActionBar(myToolbar)
        val actionBar = getSupportActionBar()
        // The title and flag are applied only when getSupportActionBar() returns non-null.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.about_us)) // set a title
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The version shown is this fixed literal after the localized prefix, for example
        // "<version label> 4.0.13".
        version_tv.text = getString(R.string.version) + " 4.0.13"
    }

    // Returns the superclass result after inflating the menu items.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_about_us_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Each handled item returns true to consume the click. home closes this screen, and
    // action_licenses opens the licenses list.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when(item?.itemId){
            android.R.id.home -> {
                //close this Activity
                finish()
                true
            }
            R.id.action_licenses -> {
                LicensesNavigator().startActivity(this)
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

}
