package player.payload

import auth.srp.Srp6Session
import com.nimbusds.srp6.BigIntegerUtils
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import standin.airplay.AirPlayReceiverStandIn

/** J10: AirPlay PIN pairing against a loopback receiver that checks the SRP proof from its own verifier. */
class AirPlayPairingTest {

    @Test
    fun pairsWithTheRightPinAndIsRefusedWithAWrongOne() {
        AirPlayReceiverStandIn("3141").use { tv ->
            val token = AirPlayConnection.generateToken()
            val right = AirPlayConnection(tv.address(), token)
            right.connect()
            right.submitPin("3141")
            right.openSession().close()
            assertEquals(listOf("/pair-pin-start", "/pair-setup-pin", "/pair-setup-pin", "/pair-setup-pin", "/pair-verify"), tv.requests)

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
}
