package cc.prinoza.starcrowd

import cc.prinoza.starcrowd.base.CustomApplication
import stubs.server.BackendServer

/** The app as a tester starts it: its TEMP environment pointed at the stand-in server on this machine. */
class StandInServerApp : CustomApplication() {
    override fun onCreate() {
        getSharedPreferences("start_up", MODE_PRIVATE).edit()
            .putString("env", "TEMP").putString("env_content", server.baseUrl()).commit()
        getSharedPreferences("sp_debug", MODE_PRIVATE).edit().putBoolean("use_https", false).commit()
        super.onCreate()
    }

    companion object {
        val server: BackendServer by lazy { BackendServer.start(0) }
    }
}
