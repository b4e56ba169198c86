package app.command

import app.pairing.PairingProto
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream

/** The remote protocol messages go out and come in in the protobuf wire format. */
class RemoteProtoTest {

    @Test
    fun keyPressAndPairingAckOnTheWire() {
        // key_inject (field 10) { key_code = 26 (power), direction = 3 (short) }
        val key = RemoteProto.RemoteMessage.newBuilder()
            .setKeyInject(RemoteProto.KeyInject.newBuilder().setKeyCode(RemoteProto.KeyCode.PW)
                .setDirection(RemoteProto.KeyDirection.SHORT).build())
            .build().toByteArray()
        assertArrayEquals(byteArrayOf(0x52, 4, 0x08, 26, 0x10, 3), key)

        // length-prefixed server message: version 2, status 200, pairing_secret_ack (41) { secret }
        val ack = byteArrayOf(11, 0x08, 2, 0x10, 0xC8.toByte(), 0x01, 0xCA.toByte(), 0x02, 3, 0x0A, 1, 7)
        val stream = ByteArrayInputStream(ack)
        val msg = PairingProto.PairingMessage.parseDelimitedFrom(stream)!!
        assertEquals(2, msg.protocolVersion)
        assertEquals(PairingProto.PairingMessage.Status.STATUS_OK, msg.status)
        assertTrue(msg.hasPairingSecretAck())
        assertFalse(msg.hasPairingOption())
        assertEquals(null, PairingProto.PairingMessage.parseDelimitedFrom(stream))
    }
}
