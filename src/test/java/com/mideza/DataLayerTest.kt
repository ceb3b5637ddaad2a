/*
 * Exercises repositories, mappers and use cases against an ApiServer on a loopback port, with the
 * Retrofit service built by the app's own NetworkModule and AppModule. The first test checks the
 * mapped values from each endpoint. The others check ExpiringTransformer's timing, repeated GPS
 * polling and how it ends on error, and the zip of stations with lines. JUnit creates a new
 * instance per test, so each test gets its own server; stop() shuts it and clears the
 * popbus.api.url property that api() set.
 */
package com.mideza

import com.mideza.data.api.BusApi
import com.mideza.data.repository.AnnouncementRepositoryImpl
import com.mideza.data.repository.BusGpsRepositoryImpl
import com.mideza.data.repository.BusPolylineRepositoryImpl
import com.mideza.data.repository.BusStationRepositoryImpl
import com.mideza.domain.usecase.bus.BusGpsUseCase
import com.mideza.domain.usecase.bus.CombinedBusUseCase
import com.mideza.cache.ExpiringTransformer
import com.mideza.mapper.AnnouncementMapper
import com.mideza.mapper.BusGpsMapper
import com.mideza.mapper.BusPolylineMapper
import com.mideza.mapper.BusStationMapper
import com.mideza.mapper.ThEnStringMapper
import com.mideza.presentation.di.module.AppModule
import com.mideza.presentation.di.module.NetworkModule
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.ApiServer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The data layer as the app joins it, against the stand-in API server. */
class DataLayerTest {

    /**
     * Port 0 lets the system choose a free port, which is read back through server.port.
     */
    private val server = ApiServer.start(0)

    /**
     * Sets the URL property before building the client, Retrofit and the service through the
     * modules; by default the URL targets this test's server.
     */
    private fun api(url: String = "http://127.0.0.1:${server.port}/"): BusApi {
        System.setProperty("popbus.api.url", url)
        val module = NetworkModule()
        return module.providePopbusService(module.provideRetrofit(module.provideOkHttpClient(), AppModule().provideGson()))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("popbus.api.url")
    }

    @Test
    fun fetchesAndMapsStationsLinesGpsAndAnnouncements() {
        val api = api()
        val stations = BusStationRepositoryImpl(api, BusStationMapper(ThEnStringMapper())).fetchStations().blockingFirst()
        assertEquals(10, stations.size)
        assertEquals("Main Gate", stations[0].name.en)
        assertEquals("ประตูหลัก", stations[0].name.th)
        // A 1e-9 tolerance asks for the coordinate exactly as served.
        assertEquals(13.7340, stations[0].latitude, 1e-9)

        val lines = BusPolylineRepositoryImpl(api, BusPolylineMapper()).fetchPolylines().blockingFirst()
        assertEquals(listOf(1, 2, 3), lines.map { it.id })
        assertEquals("E53935", lines[0].color)
        assertEquals(listOf("s01", "s02", "s03", "s05", "s06"), lines[0].stations)
        assertEquals(listOf(13.7340, 100.5290), lines[0].polyline[0])

        val gps = BusGpsRepositoryImpl(api, BusGpsMapper()).fetchBusGps().blockingFirst()
        assertEquals(6, gps.size)
        assertEquals(listOf(1, 1, 2, 2, 3, 3), gps.map { it.line })
        // The fix time must fall within 60 s of the test's clock, on either side.
        assertTrue(Math.abs(System.currentTimeMillis() - gps[0].time.time) < 60_000)
        assertTrue(gps.all { it.crowdedness in listOf("comfort", "crowded", "packed") })

        val announcements = AnnouncementRepositoryImpl(api, AnnouncementMapper(ThEnStringMapper())).fetchAnnounces().blockingFirst()
        assertEquals(2, announcements.size)
        assertEquals("New timetable", announcements[0].title.en)
        // The start date is compared as epoch milliseconds, so time-zone formatting plays no part.
        assertEquals(1796112000000L, announcements[0].startDate.time)
    }

    @Test
    fun expiringCacheServesCachedThenRefetchesWhenStaleOrAfterError() {
        val calls = AtomicInteger()
        // Each run of the callable returns its count except the third, which throws: runs 1, 2 and
        // 4 give 1, 2 and 4.
        val cached = Observable.fromCallable { if (calls.incrementAndGet() == 3) throw IllegalStateException("down") else calls.get() }
                .compose(ExpiringTransformer(1, TimeUnit.SECONDS))
        assertEquals(1, cached.blockingFirst())
        assertEquals(1, cached.blockingFirst())
        // Within one second the second read is served from the cache, so the callable has run only
        // once.
        assertEquals(1, calls.get())
        Thread.sleep(1100)
        assertEquals(2, cached.blockingFirst())
        Thread.sleep(1100)
        // After another stale period the third run throws, and materialize shows the error
        // reaching the subscriber.
        assertTrue(cached.materialize().blockingFirst().isOnError)
        // The failure is not kept, so the next read runs the source at once and gets 4.
        assertEquals(4, cached.blockingFirst())
    }

    @Test
    fun gpsPollsAgainAfterEachFetchEvenWhenSubscribedAgainAndStopsOnError() {
        val gps = BusGpsUseCase(BusGpsRepositoryImpl(api(), BusGpsMapper())).observeBusGps()
        assertEquals(6, gps.take(6).toList().blockingGet().size)
        // The same Observable is subscribed again and must give two full batches of six within 12
        // s.
        val buses = gps.take(12).timeout(12, TimeUnit.SECONDS).toList().blockingGet()
        assertEquals(buses.take(6).map { it.id }, buses.drop(6).map { it.id })
        // The second batch's first fix must be at least 4.9 s later than the first batch's.
        assertTrue(buses[6].time.time - buses[0].time.time >= 4_900)

        server.stop()
        // The fresh api still targets the stopped server's port, so every fetch fails.
        val failing = BusGpsUseCase(BusGpsRepositoryImpl(api(), BusGpsMapper())).observeBusGps().test()
        failing.awaitTerminalEvent(10, TimeUnit.SECONDS)
        failing.assertNoValues().assertError(Exception::class.java)
    }

    @Test
    fun stationsAreZippedWithLines() {
        val api = api()
        val combined = CombinedBusUseCase(
                BusStationRepositoryImpl(api, BusStationMapper(ThEnStringMapper())),
                BusPolylineRepositoryImpl(api, BusPolylineMapper())
        ).getCombinedBuses().toList().blockingGet()
        // Zipping one station list with one line list gives exactly one combined item.
        assertEquals(1, combined.size)
        assertEquals(10, combined[0].busStations.size)
        assertEquals(3, combined[0].busPolylines.size)
    }
}
