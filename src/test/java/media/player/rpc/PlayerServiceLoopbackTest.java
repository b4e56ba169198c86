package media.player.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import firetv.standin.FireTvPlayerStandIn;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TSocket;
import org.junit.Test;

/** The SDK's player RPC against a receiving device on loopback TCP, as a Fire TV cast drives it. */
public class PlayerServiceLoopbackTest {
  @Test
  public void castPlaysPausesAndSeeksOverLoopback() throws Exception {
    FireTvPlayerStandIn device = new FireTvPlayerStandIn();
    int port = device.start();
    TSocket socket = new TSocket("127.0.0.1", port);
    try {
      socket.open();
      PlayerService3.Client player = new PlayerService3.Client.Factory().getClient(new TBinaryProtocol(socket));

      player.setMediaSource("http://127.0.0.1/movie.mp4", "{\"title\":\"Movie\"}", true, false, "{}");
      assertEquals(PlayerState.PLAYING, player.getStatus().getState());
      player.pause();
      assertEquals(PlayerState.PAUSED, player.getStatus().getState());
      player.seek(PositionMode.ABSOLUTE, 42_000L);
      player.seek(PositionMode.RELATIVE, 3_000L);
      assertEquals(45_000L, player.getPosition());
      assertEquals("http://127.0.0.1/movie.mp4", player.getMediaInfo().getSource());
    } finally {
      socket.close();
      device.shutdown();
    }
  }

  @Test
  public void deviceErrorsComeBackAsTheirCode() throws Exception {
    FireTvPlayerStandIn device = new FireTvPlayerStandIn();
    TSocket socket = new TSocket("127.0.0.1", device.start());
    try {
      socket.open();
      PlayerService3.Client player = new PlayerService3.Client(new TBinaryProtocol(socket));
      try {
        player.play();
        fail("play without media should fail");
      } catch (SimplePlayerException expected) {
        assertEquals(ErrorCode.ILLEGAL_STATE, expected.getError());
      }
      // The connection stays usable after a declared error.
      assertEquals(PlayerState.NO_MEDIA, player.getStatus().getState());
    } finally {
      socket.close();
      device.shutdown();
    }
  }
}
