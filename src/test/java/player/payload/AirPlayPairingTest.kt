package player.payload

import auth.srp.Srp6Session
import com.nimbusds.srp6.BigIntegerUtils
import com.nimbusds.srp6.SRP6Exception
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import standin.airplay.AirPlayReceiverStandIn

/** AirPlay PIN pairing against a loopback receiver that checks the SRP proof from its own verifier. */
class AirPlayPairingTest {

    @Test
    fun pairsWithTheRightPinAndIsRefusedWithAWrongOne() {
        AirPlayReceiverStandIn("3141").use { tv ->
            val token = AirPlayConnection.generateToken()
            val right = AirPlayConnection(tv.address(), token)
            right.connect()
            right.submitPin("3141")
            right.openSession().close()
            assertEquals(listOf("/pair-pin-start", "/pair-setup-pin", "/pair-setup-pin", "/pair-setup-pin", "/pair-verify", "/pair-verify"), tv.requests)
            // what crossed the wire holds no key, and the session's proof, sent again, opens nothing
            assertTrue(tv.bodies.none { AirPlayConnection.sha256Hex(token) in it })
            val replay = java.net.URL("http://127.0.0.1:${tv.address().port}/pair-verify").openConnection() as java.net.HttpURLConnection
            replay.doOutput = true
            replay.outputStream.use { it.write(tv.bodies.last().toByteArray()) }
            assertEquals(470, replay.responseCode)

            val wrong = AirPlayConnection(tv.address(), AirPlayConnection.generateToken())
            wrong.connect()
            try {
                wrong.submitPin("0000")
                fail("a wrong PIN must be refused")
            } catch (e: AirPlayConnection.AirPlayException) {
                assertEquals(470, e.code)
            }
            try {
                wrong.openSession()
                fail("an unpaired token must not open a session")
            } catch (e: AirPlayConnection.AirPlayException) {
                assertEquals(470, e.code)
            }
            assertEquals(setOf(right.clientId), tv.paired.keys)
        }
    }

    @Test
    fun sessionKeyIsTwoCountedDigestsOfTheSharedSecret() {
        val config = AirPlayConnection.cryptoParams()
        val session = Srp6Session()
        session.step1("client", "3141")
        assertNull(session.sessionKeyHash)

        session.step2(config, BigInteger.valueOf(0x1234567), config.g.modPow(BigInteger.valueOf(12345), config.N))

        val s = BigIntegerUtils.bigIntegerToBytes(session.sessionKey)
        fun h(counter: Byte) = MessageDigest.getInstance("SHA-1").digest(s + byteArrayOf(0, 0, 0, counter))
        val k = session.sessionKeyHash
        assertEquals(40, k.size)
        assertTrue(k.contentEquals(h(0) + h(1)))
    }

    @Test
    fun clientProofFollowsItsFormulaAndAWrongServerProofIsRefused() {
        val config = AirPlayConnection.cryptoParams()
        val session = Srp6Session()
        session.step1("client", "3141")
        val salt = BigInteger.valueOf(0x1234567)
        val b = config.g.modPow(BigInteger.valueOf(12345), config.N)
        val credentials = session.step2(config, salt, b)

        fun h(vararg parts: ByteArray) = MessageDigest.getInstance(config.H).run { parts.forEach { update(it) }; digest() }
        fun bytes(x: BigInteger) = BigIntegerUtils.bigIntegerToBytes(x)
        val hN = h(bytes(config.N))
        val hg = h(bytes(config.g))
        val k = session.sessionKeyHash
        // M1 = H(H(N) xor H(g) | H(I) | s | A | B | K)
        val m1 = BigInteger(1, h(ByteArray(hN.size) { (hN[it].toInt() xor hg[it].toInt()).toByte() },
            h("client".toByteArray()), bytes(salt), bytes(credentials.A), bytes(b), k))
        assertEquals(m1, credentials.M1)

        try {
            session.step3(BigInteger.ONE)
            fail("a server proof that is not H(A | M1 | K) must be refused")
        } catch (e: SRP6Exception) {
            assertEquals(SRP6Exception.CauseType.BAD_CREDENTIALS, e.causeType)
        }
        session.step3(BigInteger(1, h(bytes(credentials.A), bytes(m1), k)))
    }
}
