package pl.com.ralmetra.centauros.host

import pl.com.ralmetra.centauros.stub.api.TlsTunnel

/**
 * The host's network for the servers that the code names by fixed `https://` hosts (the avatar module's game servers,
 * shop navigation): the stand-in's TLS tunnel ([TlsTunnel]) as the JVM's HTTPS proxy, and its certificate (for
 * [hosts]) as what the JVM trusts, so that those calls reach the API stand-in's routes with the app's code unchanged.
 * Call it before the screen whose clients it concerns is started (clients read the trust store when they are built).
 */
fun StandInApi.overHttps(vararg hosts: String = arrayOf("*.shop.example", "*.club.example")): TlsTunnel {
    val tunnel = TlsTunnel(server.port(), *hosts)
    System.setProperty("https.proxyHost", "localhost")
    System.setProperty("https.proxyPort", tunnel.port().toString())
    System.setProperty("javax.net.ssl.trustStore", tunnel.keyStore().path)
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    System.setProperty("javax.net.ssl.trustStorePassword", TlsTunnel.PASSWORD)
    return tunnel
}
