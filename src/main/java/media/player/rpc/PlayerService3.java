package media.player.rpc;

/**
 * The remote media player a receiving device hosts: load media, control playback, read status, and register status callbacks.
 */
public class PlayerService3 {

    public interface Iface {
        public void setMediaSource(String source, String metadata, boolean playImmediately, boolean muted, String callerDeviceInfo) throws SimplePlayerException, org.apache.thrift.TException;

        public void play() throws SimplePlayerException, org.apache.thrift.TException;

        public void pause() throws SimplePlayerException, org.apache.thrift.TException;

        public void stop() throws SimplePlayerException, org.apache.thrift.TException;

        public void seek(PositionMode mode, long timeInMilliSeconds) throws SimplePlayerException, org.apache.thrift.TException;

        public long getPosition() throws SimplePlayerException, org.apache.thrift.TException;

        public long getDuration() throws SimplePlayerException, org.apache.thrift.TException;

        public SimplePlayerStatus getStatus() throws SimplePlayerException, org.apache.thrift.TException;

        public SimplePlayerMediaInfo getMediaInfo() throws SimplePlayerException, org.apache.thrift.TException;

        public void setVolume(double volume) throws SimplePlayerException, org.apache.thrift.TException;

        public double getVolume() throws SimplePlayerException, org.apache.thrift.TException;

        public void setMute(boolean mute) throws SimplePlayerException, org.apache.thrift.TException;

        public boolean isMute() throws SimplePlayerException, org.apache.thrift.TException;

        public void setPositionUpdateInterval(long timeInMilliSeconds) throws SimplePlayerException, org.apache.thrift.TException;

        public void sendCommand(String command) throws SimplePlayerException, org.apache.thrift.TException;

        public boolean isMimeTypeSupported(String mimeType) throws SimplePlayerException, org.apache.thrift.TException;

        public void setPlayerStyle(String style) throws SimplePlayerException, org.apache.thrift.TException;

        public void addStatusCallback(app.export.DataSource2 cb) throws SimplePlayerException, org.apache.thrift.TException;

        public void removeStatusCallback(app.export.DataSource2 cb) throws SimplePlayerException, org.apache.thrift.TException;
    }

    public static class Client extends org.apache.thrift.TServiceClient implements Iface {
        public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
            public Factory() {
            }

            public Client getClient(org.apache.thrift.protocol.TProtocol prot) {
                return new Client(prot);
            }

            public Client getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        public static class ClientFactory extends Factory {
        }

        public Client(org.apache.thrift.protocol.TProtocol prot) {
            super(prot, prot);
        }

        public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
            super(iprot, oprot);
        }

        public void setMediaSource(String source, String metadata, boolean playImmediately, boolean muted, String callerDeviceInfo) throws SimplePlayerException, org.apache.thrift.TException {
            send_setMediaSource(source, metadata, playImmediately, muted, callerDeviceInfo);
            recv_setMediaSource();
        }

        public void send_setMediaSource(String source, String metadata, boolean playImmediately, boolean muted, String callerDeviceInfo) throws org.apache.thrift.TException {
            setMediaSource_args args = new setMediaSource_args();
            args.setSource(source);
            args.setMetadata(metadata);
            args.setPlayImmediately(playImmediately);
            args.setMuted(muted);
            args.setCallerDeviceInfo(callerDeviceInfo);
            sendBase("setMediaSource", args);
        }

        public void recv_setMediaSource() throws SimplePlayerException, org.apache.thrift.TException {
            setMediaSource_result result = new setMediaSource_result();
            receiveBase(result, "setMediaSource");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public void play() throws SimplePlayerException, org.apache.thrift.TException {
            send_play();
            recv_play();
        }

        public void send_play() throws org.apache.thrift.TException {
            play_args args = new play_args();
            sendBase("play", args);
        }

        public void recv_play() throws SimplePlayerException, org.apache.thrift.TException {
            play_result result = new play_result();
            receiveBase(result, "play");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public void pause() throws SimplePlayerException, org.apache.thrift.TException {
            send_pause();
            recv_pause();
        }

        public void send_pause() throws org.apache.thrift.TException {
            pause_args args = new pause_args();
            sendBase("pause", args);
        }

        public void recv_pause() throws SimplePlayerException, org.apache.thrift.TException {
            pause_result result = new pause_result();
            receiveBase(result, "pause");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public void stop() throws SimplePlayerException, org.apache.thrift.TException {
            send_stop();
            recv_stop();
        }

        public void send_stop() throws org.apache.thrift.TException {
            stop_args args = new stop_args();
            sendBase("stop", args);
        }

        public void recv_stop() throws SimplePlayerException, org.apache.thrift.TException {
            stop_result result = new stop_result();
            receiveBase(result, "stop");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public void seek(PositionMode mode, long timeInMilliSeconds) throws SimplePlayerException, org.apache.thrift.TException {
            send_seek(mode, timeInMilliSeconds);
            recv_seek();
        }

        public void send_seek(PositionMode mode, long timeInMilliSeconds) throws org.apache.thrift.TException {
            seek_args args = new seek_args();
            args.setMode(mode);
            args.setTimeInMilliSeconds(timeInMilliSeconds);
            sendBase("seek", args);
        }

        public void recv_seek() throws SimplePlayerException, org.apache.thrift.TException {
            seek_result result = new seek_result();
            receiveBase(result, "seek");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public long getPosition() throws SimplePlayerException, org.apache.thrift.TException {
            send_getPosition();
            return recv_getPosition();
        }

        public void send_getPosition() throws org.apache.thrift.TException {
            getPosition_args args = new getPosition_args();
            sendBase("getPosition", args);
        }

        public long recv_getPosition() throws SimplePlayerException, org.apache.thrift.TException {
            getPosition_result result = new getPosition_result();
            receiveBase(result, "getPosition");
            if (result.ex != null) {
                throw result.ex;
            }
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getPosition failed: unknown result");
        }

        public long getDuration() throws SimplePlayerException, org.apache.thrift.TException {
            send_getDuration();
            return recv_getDuration();
        }

        public void send_getDuration() throws org.apache.thrift.TException {
            getDuration_args args = new getDuration_args();
            sendBase("getDuration", args);
        }

        public long recv_getDuration() throws SimplePlayerException, org.apache.thrift.TException {
            getDuration_result result = new getDuration_result();
            receiveBase(result, "getDuration");
            if (result.ex != null) {
                throw result.ex;
            }
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getDuration failed: unknown result");
        }

        public SimplePlayerStatus getStatus() throws SimplePlayerException, org.apache.thrift.TException {
            send_getStatus();
            return recv_getStatus();
        }

        public void send_getStatus() throws org.apache.thrift.TException {
            getStatus_args args = new getStatus_args();
            sendBase("getStatus", args);
        }

        public SimplePlayerStatus recv_getStatus() throws SimplePlayerException, org.apache.thrift.TException {
            getStatus_result result = new getStatus_result();
            receiveBase(result, "getStatus");
            if (result.ex != null) {
                throw result.ex;
            }
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getStatus failed: unknown result");
        }

        public SimplePlayerMediaInfo getMediaInfo() throws SimplePlayerException, org.apache.thrift.TException {
            send_getMediaInfo();
            return recv_getMediaInfo();
        }

        public void send_getMediaInfo() throws org.apache.thrift.TException {
            getMediaInfo_args args = new getMediaInfo_args();
            sendBase("getMediaInfo", args);
        }

        public SimplePlayerMediaInfo recv_getMediaInfo() throws SimplePlayerException, org.apache.thrift.TException {
            getMediaInfo_result result = new getMediaInfo_result();
            receiveBase(result, "getMediaInfo");
            if (result.ex != null) {
                throw result.ex;
            }
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getMediaInfo failed: unknown result");
        }

        public void setVolume(double volume) throws SimplePlayerException, org.apache.thrift.TException {
            send_setVolume(volume);
            recv_setVolume();
        }

        public void send_setVolume(double volume) throws org.apache.thrift.TException {
            setVolume_args args = new setVolume_args();
            args.setVolume(volume);
            sendBase("setVolume", args);
        }

        public void recv_setVolume() throws SimplePlayerException, org.apache.thrift.TException {
            setVolume_result result = new setVolume_result();
            receiveBase(result, "setVolume");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public double getVolume() throws SimplePlayerException, org.apache.thrift.TException {
            send_getVolume();
            return recv_getVolume();
        }

        public void send_getVolume() throws org.apache.thrift.TException {
            getVolume_args args = new getVolume_args();
            sendBase("getVolume", args);
        }

        public double recv_getVolume() throws SimplePlayerException, org.apache.thrift.TException {
            getVolume_result result = new getVolume_result();
            receiveBase(result, "getVolume");
            if (result.ex != null) {
                throw result.ex;
            }
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getVolume failed: unknown result");
        }

        public void setMute(boolean mute) throws SimplePlayerException, org.apache.thrift.TException {
            send_setMute(mute);
            recv_setMute();
        }

        public void send_setMute(boolean mute) throws org.apache.thrift.TException {
            setMute_args args = new setMute_args();
            args.setMute(mute);
            sendBase("setMute", args);
        }

        public void recv_setMute() throws SimplePlayerException, org.apache.thrift.TException {
            setMute_result result = new setMute_result();
            receiveBase(result, "setMute");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public boolean isMute() throws SimplePlayerException, org.apache.thrift.TException {
            send_isMute();
            return recv_isMute();
        }

        public void send_isMute() throws org.apache.thrift.TException {
            isMute_args args = new isMute_args();
            sendBase("isMute", args);
        }

        public boolean recv_isMute() throws SimplePlayerException, org.apache.thrift.TException {
            isMute_result result = new isMute_result();
            receiveBase(result, "isMute");
            if (result.ex != null) {
                throw result.ex;
            }
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "isMute failed: unknown result");
        }

        public void setPositionUpdateInterval(long timeInMilliSeconds) throws SimplePlayerException, org.apache.thrift.TException {
            send_setPositionUpdateInterval(timeInMilliSeconds);
            recv_setPositionUpdateInterval();
        }

        public void send_setPositionUpdateInterval(long timeInMilliSeconds) throws org.apache.thrift.TException {
            setPositionUpdateInterval_args args = new setPositionUpdateInterval_args();
            args.setTimeInMilliSeconds(timeInMilliSeconds);
            sendBase("setPositionUpdateInterval", args);
        }

        public void recv_setPositionUpdateInterval() throws SimplePlayerException, org.apache.thrift.TException {
            setPositionUpdateInterval_result result = new setPositionUpdateInterval_result();
            receiveBase(result, "setPositionUpdateInterval");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public void sendCommand(String command) throws SimplePlayerException, org.apache.thrift.TException {
            send_sendCommand(command);
            recv_sendCommand();
        }

        public void send_sendCommand(String command) throws org.apache.thrift.TException {
            sendCommand_args args = new sendCommand_args();
            args.setCommand(command);
            sendBase("sendCommand", args);
        }

        public void recv_sendCommand() throws SimplePlayerException, org.apache.thrift.TException {
            sendCommand_result result = new sendCommand_result();
            receiveBase(result, "sendCommand");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public boolean isMimeTypeSupported(String mimeType) throws SimplePlayerException, org.apache.thrift.TException {
            send_isMimeTypeSupported(mimeType);
            return recv_isMimeTypeSupported();
        }

        public void send_isMimeTypeSupported(String mimeType) throws org.apache.thrift.TException {
            isMimeTypeSupported_args args = new isMimeTypeSupported_args();
            args.setMimeType(mimeType);
            sendBase("isMimeTypeSupported", args);
        }

        public boolean recv_isMimeTypeSupported() throws SimplePlayerException, org.apache.thrift.TException {
            isMimeTypeSupported_result result = new isMimeTypeSupported_result();
            receiveBase(result, "isMimeTypeSupported");
            if (result.ex != null) {
                throw result.ex;
            }
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "isMimeTypeSupported failed: unknown result");
        }

        public void setPlayerStyle(String style) throws SimplePlayerException, org.apache.thrift.TException {
            send_setPlayerStyle(style);
            recv_setPlayerStyle();
        }

        public void send_setPlayerStyle(String style) throws org.apache.thrift.TException {
            setPlayerStyle_args args = new setPlayerStyle_args();
            args.setStyle(style);
            sendBase("setPlayerStyle", args);
        }

        public void recv_setPlayerStyle() throws SimplePlayerException, org.apache.thrift.TException {
            setPlayerStyle_result result = new setPlayerStyle_result();
            receiveBase(result, "setPlayerStyle");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public void addStatusCallback(app.export.DataSource2 cb) throws SimplePlayerException, org.apache.thrift.TException {
            send_addStatusCallback(cb);
            recv_addStatusCallback();
        }

        public void send_addStatusCallback(app.export.DataSource2 cb) throws org.apache.thrift.TException {
            addStatusCallback_args args = new addStatusCallback_args();
            args.setCb(cb);
            sendBase("addStatusCallback", args);
        }

        public void recv_addStatusCallback() throws SimplePlayerException, org.apache.thrift.TException {
            addStatusCallback_result result = new addStatusCallback_result();
            receiveBase(result, "addStatusCallback");
            if (result.ex != null) {
                throw result.ex;
            }
        }

        public void removeStatusCallback(app.export.DataSource2 cb) throws SimplePlayerException, org.apache.thrift.TException {
            send_removeStatusCallback(cb);
            recv_removeStatusCallback();
        }

        public void send_removeStatusCallback(app.export.DataSource2 cb) throws org.apache.thrift.TException {
            removeStatusCallback_args args = new removeStatusCallback_args();
            args.setCb(cb);
            sendBase("removeStatusCallback", args);
        }

        public void recv_removeStatusCallback() throws SimplePlayerException, org.apache.thrift.TException {
            removeStatusCallback_result result = new removeStatusCallback_result();
            receiveBase(result, "removeStatusCallback");
            if (result.ex != null) {
                throw result.ex;
            }
        }
    }

    public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
        public Processor(I iface) {
            super(iface, getProcessMap(new java.util.HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
        }

        private static <I extends Iface> java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
            processMap.put("setMediaSource", new setMediaSource<I>());
            processMap.put("play", new play<I>());
            processMap.put("pause", new pause<I>());
            processMap.put("stop", new stop<I>());
            processMap.put("seek", new seek<I>());
            processMap.put("getPosition", new getPosition<I>());
            processMap.put("getDuration", new getDuration<I>());
            processMap.put("getStatus", new getStatus<I>());
            processMap.put("getMediaInfo", new getMediaInfo<I>());
            processMap.put("setVolume", new setVolume<I>());
            processMap.put("getVolume", new getVolume<I>());
            processMap.put("setMute", new setMute<I>());
            processMap.put("isMute", new isMute<I>());
            processMap.put("setPositionUpdateInterval", new setPositionUpdateInterval<I>());
            processMap.put("sendCommand", new sendCommand<I>());
            processMap.put("isMimeTypeSupported", new isMimeTypeSupported<I>());
            processMap.put("setPlayerStyle", new setPlayerStyle<I>());
            processMap.put("addStatusCallback", new addStatusCallback<I>());
            processMap.put("removeStatusCallback", new removeStatusCallback<I>());
            return processMap;
        }

        public static class setMediaSource<I extends Iface> extends org.apache.thrift.ProcessFunction<I, setMediaSource_args> {
            public setMediaSource() {
                super("setMediaSource");
            }

            public setMediaSource_args getEmptyArgsInstance() {
                return new setMediaSource_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public setMediaSource_result getResult(I iface, setMediaSource_args args) throws org.apache.thrift.TException {
                setMediaSource_result result = new setMediaSource_result();
                try {
                    iface.setMediaSource(args.source, args.metadata, args.playImmediately, args.muted, args.callerDeviceInfo);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class play<I extends Iface> extends org.apache.thrift.ProcessFunction<I, play_args> {
            public play() {
                super("play");
            }

            public play_args getEmptyArgsInstance() {
                return new play_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public play_result getResult(I iface, play_args args) throws org.apache.thrift.TException {
                play_result result = new play_result();
                try {
                    iface.play();
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class pause<I extends Iface> extends org.apache.thrift.ProcessFunction<I, pause_args> {
            public pause() {
                super("pause");
            }

            public pause_args getEmptyArgsInstance() {
                return new pause_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public pause_result getResult(I iface, pause_args args) throws org.apache.thrift.TException {
                pause_result result = new pause_result();
                try {
                    iface.pause();
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class stop<I extends Iface> extends org.apache.thrift.ProcessFunction<I, stop_args> {
            public stop() {
                super("stop");
            }

            public stop_args getEmptyArgsInstance() {
                return new stop_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public stop_result getResult(I iface, stop_args args) throws org.apache.thrift.TException {
                stop_result result = new stop_result();
                try {
                    iface.stop();
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class seek<I extends Iface> extends org.apache.thrift.ProcessFunction<I, seek_args> {
            public seek() {
                super("seek");
            }

            public seek_args getEmptyArgsInstance() {
                return new seek_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public seek_result getResult(I iface, seek_args args) throws org.apache.thrift.TException {
                seek_result result = new seek_result();
                try {
                    iface.seek(args.mode, args.timeInMilliSeconds);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class getPosition<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getPosition_args> {
            public getPosition() {
                super("getPosition");
            }

            public getPosition_args getEmptyArgsInstance() {
                return new getPosition_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getPosition_result getResult(I iface, getPosition_args args) throws org.apache.thrift.TException {
                getPosition_result result = new getPosition_result();
                try {
                    result.success = iface.getPosition();
                    result.setSuccessIsSet(true);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class getDuration<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getDuration_args> {
            public getDuration() {
                super("getDuration");
            }

            public getDuration_args getEmptyArgsInstance() {
                return new getDuration_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getDuration_result getResult(I iface, getDuration_args args) throws org.apache.thrift.TException {
                getDuration_result result = new getDuration_result();
                try {
                    result.success = iface.getDuration();
                    result.setSuccessIsSet(true);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class getStatus<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getStatus_args> {
            public getStatus() {
                super("getStatus");
            }

            public getStatus_args getEmptyArgsInstance() {
                return new getStatus_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getStatus_result getResult(I iface, getStatus_args args) throws org.apache.thrift.TException {
                getStatus_result result = new getStatus_result();
                try {
                    result.success = iface.getStatus();
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class getMediaInfo<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getMediaInfo_args> {
            public getMediaInfo() {
                super("getMediaInfo");
            }

            public getMediaInfo_args getEmptyArgsInstance() {
                return new getMediaInfo_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getMediaInfo_result getResult(I iface, getMediaInfo_args args) throws org.apache.thrift.TException {
                getMediaInfo_result result = new getMediaInfo_result();
                try {
                    result.success = iface.getMediaInfo();
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class setVolume<I extends Iface> extends org.apache.thrift.ProcessFunction<I, setVolume_args> {
            public setVolume() {
                super("setVolume");
            }

            public setVolume_args getEmptyArgsInstance() {
                return new setVolume_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public setVolume_result getResult(I iface, setVolume_args args) throws org.apache.thrift.TException {
                setVolume_result result = new setVolume_result();
                try {
                    iface.setVolume(args.volume);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class getVolume<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getVolume_args> {
            public getVolume() {
                super("getVolume");
            }

            public getVolume_args getEmptyArgsInstance() {
                return new getVolume_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getVolume_result getResult(I iface, getVolume_args args) throws org.apache.thrift.TException {
                getVolume_result result = new getVolume_result();
                try {
                    result.success = iface.getVolume();
                    result.setSuccessIsSet(true);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class setMute<I extends Iface> extends org.apache.thrift.ProcessFunction<I, setMute_args> {
            public setMute() {
                super("setMute");
            }

            public setMute_args getEmptyArgsInstance() {
                return new setMute_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public setMute_result getResult(I iface, setMute_args args) throws org.apache.thrift.TException {
                setMute_result result = new setMute_result();
                try {
                    iface.setMute(args.mute);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class isMute<I extends Iface> extends org.apache.thrift.ProcessFunction<I, isMute_args> {
            public isMute() {
                super("isMute");
            }

            public isMute_args getEmptyArgsInstance() {
                return new isMute_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public isMute_result getResult(I iface, isMute_args args) throws org.apache.thrift.TException {
                isMute_result result = new isMute_result();
                try {
                    result.success = iface.isMute();
                    result.setSuccessIsSet(true);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class setPositionUpdateInterval<I extends Iface> extends org.apache.thrift.ProcessFunction<I, setPositionUpdateInterval_args> {
            public setPositionUpdateInterval() {
                super("setPositionUpdateInterval");
            }

            public setPositionUpdateInterval_args getEmptyArgsInstance() {
                return new setPositionUpdateInterval_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public setPositionUpdateInterval_result getResult(I iface, setPositionUpdateInterval_args args) throws org.apache.thrift.TException {
                setPositionUpdateInterval_result result = new setPositionUpdateInterval_result();
                try {
                    iface.setPositionUpdateInterval(args.timeInMilliSeconds);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class sendCommand<I extends Iface> extends org.apache.thrift.ProcessFunction<I, sendCommand_args> {
            public sendCommand() {
                super("sendCommand");
            }

            public sendCommand_args getEmptyArgsInstance() {
                return new sendCommand_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public sendCommand_result getResult(I iface, sendCommand_args args) throws org.apache.thrift.TException {
                sendCommand_result result = new sendCommand_result();
                try {
                    iface.sendCommand(args.command);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class isMimeTypeSupported<I extends Iface> extends org.apache.thrift.ProcessFunction<I, isMimeTypeSupported_args> {
            public isMimeTypeSupported() {
                super("isMimeTypeSupported");
            }

            public isMimeTypeSupported_args getEmptyArgsInstance() {
                return new isMimeTypeSupported_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public isMimeTypeSupported_result getResult(I iface, isMimeTypeSupported_args args) throws org.apache.thrift.TException {
                isMimeTypeSupported_result result = new isMimeTypeSupported_result();
                try {
                    result.success = iface.isMimeTypeSupported(args.mimeType);
                    result.setSuccessIsSet(true);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class setPlayerStyle<I extends Iface> extends org.apache.thrift.ProcessFunction<I, setPlayerStyle_args> {
            public setPlayerStyle() {
                super("setPlayerStyle");
            }

            public setPlayerStyle_args getEmptyArgsInstance() {
                return new setPlayerStyle_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public setPlayerStyle_result getResult(I iface, setPlayerStyle_args args) throws org.apache.thrift.TException {
                setPlayerStyle_result result = new setPlayerStyle_result();
                try {
                    iface.setPlayerStyle(args.style);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class addStatusCallback<I extends Iface> extends org.apache.thrift.ProcessFunction<I, addStatusCallback_args> {
            public addStatusCallback() {
                super("addStatusCallback");
            }

            public addStatusCallback_args getEmptyArgsInstance() {
                return new addStatusCallback_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public addStatusCallback_result getResult(I iface, addStatusCallback_args args) throws org.apache.thrift.TException {
                addStatusCallback_result result = new addStatusCallback_result();
                try {
                    iface.addStatusCallback(args.cb);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }

        public static class removeStatusCallback<I extends Iface> extends org.apache.thrift.ProcessFunction<I, removeStatusCallback_args> {
            public removeStatusCallback() {
                super("removeStatusCallback");
            }

            public removeStatusCallback_args getEmptyArgsInstance() {
                return new removeStatusCallback_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public removeStatusCallback_result getResult(I iface, removeStatusCallback_args args) throws org.apache.thrift.TException {
                removeStatusCallback_result result = new removeStatusCallback_result();
                try {
                    iface.removeStatusCallback(args.cb);
                } catch (SimplePlayerException ex) {
                    result.ex = ex;
                }
                return result;
            }
        }
    }

    /**
     * Wire form of the arguments of setMediaSource.
     */
    public static class setMediaSource_args implements org.apache.thrift.TBase<setMediaSource_args, setMediaSource_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setMediaSource_args");
        private static final org.apache.thrift.protocol.TField SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("source", org.apache.thrift.protocol.TType.STRING, (short) 1);
        private static final org.apache.thrift.protocol.TField METADATA_FIELD_DESC = new org.apache.thrift.protocol.TField("metadata", org.apache.thrift.protocol.TType.STRING, (short) 2);
        private static final org.apache.thrift.protocol.TField PLAY_IMMEDIATELY_FIELD_DESC = new org.apache.thrift.protocol.TField("playImmediately", org.apache.thrift.protocol.TType.BOOL, (short) 3);
        private static final org.apache.thrift.protocol.TField MUTED_FIELD_DESC = new org.apache.thrift.protocol.TField("muted", org.apache.thrift.protocol.TType.BOOL, (short) 4);
        private static final org.apache.thrift.protocol.TField CALLER_DEVICE_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("callerDeviceInfo", org.apache.thrift.protocol.TType.STRING, (short) 5);

        public String source;
        public String metadata;
        public boolean playImmediately;
        public boolean muted;
        public String callerDeviceInfo;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SOURCE((short) 1, "source"),
            METADATA((short) 2, "metadata"),
            PLAY_IMMEDIATELY((short) 3, "playImmediately"),
            MUTED((short) 4, "muted"),
            CALLER_DEVICE_INFO((short) 5, "callerDeviceInfo");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(2);

        public setMediaSource_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setMediaSource_args(setMediaSource_args other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            if (other.source != null) {
                this.source = other.source;
            }
            if (other.metadata != null) {
                this.metadata = other.metadata;
            }
            this.playImmediately = other.playImmediately;
            this.muted = other.muted;
            if (other.callerDeviceInfo != null) {
                this.callerDeviceInfo = other.callerDeviceInfo;
            }
        }

        public setMediaSource_args deepCopy() {
            return new setMediaSource_args(this);
        }

        public void clear() {
            this.source = null;
            this.metadata = null;
            setPlayImmediatelyIsSet(false);
            this.playImmediately = false;
            setMutedIsSet(false);
            this.muted = false;
            this.callerDeviceInfo = null;
        }

        public String getSource() {
            return this.source;
        }

        public setMediaSource_args setSource(String source) {
            this.source = source;
            return this;
        }

        public void unsetSource() {
            this.source = null;
        }

        public boolean isSetSource() {
            return this.source != null;
        }

        public void setSourceIsSet(boolean value) {
            if (!value) {
                this.source = null;
            }
        }

        public String getMetadata() {
            return this.metadata;
        }

        public setMediaSource_args setMetadata(String metadata) {
            this.metadata = metadata;
            return this;
        }

        public void unsetMetadata() {
            this.metadata = null;
        }

        public boolean isSetMetadata() {
            return this.metadata != null;
        }

        public void setMetadataIsSet(boolean value) {
            if (!value) {
                this.metadata = null;
            }
        }

        public boolean isPlayImmediately() {
            return this.playImmediately;
        }

        public setMediaSource_args setPlayImmediately(boolean playImmediately) {
            this.playImmediately = playImmediately;
            setPlayImmediatelyIsSet(true);
            return this;
        }

        public void unsetPlayImmediately() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetPlayImmediately() {
            return __isset_bit_vector.get(0);
        }

        public void setPlayImmediatelyIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        public boolean isMuted() {
            return this.muted;
        }

        public setMediaSource_args setMuted(boolean muted) {
            this.muted = muted;
            setMutedIsSet(true);
            return this;
        }

        public void unsetMuted() {
            __isset_bit_vector.clear(1);
        }

        public boolean isSetMuted() {
            return __isset_bit_vector.get(1);
        }

        public void setMutedIsSet(boolean value) {
            __isset_bit_vector.set(1, value);
        }

        public String getCallerDeviceInfo() {
            return this.callerDeviceInfo;
        }

        public setMediaSource_args setCallerDeviceInfo(String callerDeviceInfo) {
            this.callerDeviceInfo = callerDeviceInfo;
            return this;
        }

        public void unsetCallerDeviceInfo() {
            this.callerDeviceInfo = null;
        }

        public boolean isSetCallerDeviceInfo() {
            return this.callerDeviceInfo != null;
        }

        public void setCallerDeviceInfoIsSet(boolean value) {
            if (!value) {
                this.callerDeviceInfo = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SOURCE:
                if (value == null) {
                    unsetSource();
                } else {
                    setSource((String) value);
                }
                break;
            case METADATA:
                if (value == null) {
                    unsetMetadata();
                } else {
                    setMetadata((String) value);
                }
                break;
            case PLAY_IMMEDIATELY:
                if (value == null) {
                    unsetPlayImmediately();
                } else {
                    setPlayImmediately((Boolean) value);
                }
                break;
            case MUTED:
                if (value == null) {
                    unsetMuted();
                } else {
                    setMuted((Boolean) value);
                }
                break;
            case CALLER_DEVICE_INFO:
                if (value == null) {
                    unsetCallerDeviceInfo();
                } else {
                    setCallerDeviceInfo((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SOURCE:
                return getSource();
            case METADATA:
                return getMetadata();
            case PLAY_IMMEDIATELY:
                return isPlayImmediately();
            case MUTED:
                return isMuted();
            case CALLER_DEVICE_INFO:
                return getCallerDeviceInfo();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SOURCE:
                return isSetSource();
            case METADATA:
                return isSetMetadata();
            case PLAY_IMMEDIATELY:
                return isSetPlayImmediately();
            case MUTED:
                return isSetMuted();
            case CALLER_DEVICE_INFO:
                return isSetCallerDeviceInfo();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setMediaSource_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSource()).compareTo(other.isSetSource());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSource()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.source, other.source);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetMetadata()).compareTo(other.isSetMetadata());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetMetadata()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.metadata, other.metadata);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetPlayImmediately()).compareTo(other.isSetPlayImmediately());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPlayImmediately()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.playImmediately, other.playImmediately);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetMuted()).compareTo(other.isSetMuted());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetMuted()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.muted, other.muted);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCallerDeviceInfo()).compareTo(other.isSetCallerDeviceInfo());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCallerDeviceInfo()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.callerDeviceInfo, other.callerDeviceInfo);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // SOURCE
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.source = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // METADATA
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.metadata = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // PLAY_IMMEDIATELY
                    if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.playImmediately = iprot.readBool();
                        setPlayImmediatelyIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: // MUTED
                    if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.muted = iprot.readBool();
                        setMutedIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5: // CALLER_DEVICE_INFO
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.callerDeviceInfo = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.source != null) {
                oprot.writeFieldBegin(SOURCE_FIELD_DESC);
                oprot.writeString(this.source);
                oprot.writeFieldEnd();
            }
            if (this.metadata != null) {
                oprot.writeFieldBegin(METADATA_FIELD_DESC);
                oprot.writeString(this.metadata);
                oprot.writeFieldEnd();
            }
            if (isSetPlayImmediately()) {
                oprot.writeFieldBegin(PLAY_IMMEDIATELY_FIELD_DESC);
                oprot.writeBool(this.playImmediately);
                oprot.writeFieldEnd();
            }
            if (isSetMuted()) {
                oprot.writeFieldBegin(MUTED_FIELD_DESC);
                oprot.writeBool(this.muted);
                oprot.writeFieldEnd();
            }
            if (this.callerDeviceInfo != null) {
                oprot.writeFieldBegin(CALLER_DEVICE_INFO_FIELD_DESC);
                oprot.writeString(this.callerDeviceInfo);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of setMediaSource.
     */
    public static class setMediaSource_result implements org.apache.thrift.TBase<setMediaSource_result, setMediaSource_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setMediaSource_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public setMediaSource_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setMediaSource_result(setMediaSource_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public setMediaSource_result deepCopy() {
            return new setMediaSource_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public setMediaSource_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setMediaSource_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of play.
     */
    public static class play_args implements org.apache.thrift.TBase<play_args, play_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("play_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public play_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public play_args(play_args other) {
        }

        public play_args deepCopy() {
            return new play_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(play_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of play.
     */
    public static class play_result implements org.apache.thrift.TBase<play_result, play_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("play_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public play_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public play_result(play_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public play_result deepCopy() {
            return new play_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public play_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(play_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of pause.
     */
    public static class pause_args implements org.apache.thrift.TBase<pause_args, pause_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("pause_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public pause_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public pause_args(pause_args other) {
        }

        public pause_args deepCopy() {
            return new pause_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(pause_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of pause.
     */
    public static class pause_result implements org.apache.thrift.TBase<pause_result, pause_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("pause_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public pause_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public pause_result(pause_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public pause_result deepCopy() {
            return new pause_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public pause_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(pause_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of stop.
     */
    public static class stop_args implements org.apache.thrift.TBase<stop_args, stop_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stop_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public stop_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public stop_args(stop_args other) {
        }

        public stop_args deepCopy() {
            return new stop_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(stop_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of stop.
     */
    public static class stop_result implements org.apache.thrift.TBase<stop_result, stop_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("stop_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public stop_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public stop_result(stop_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public stop_result deepCopy() {
            return new stop_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public stop_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(stop_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of seek.
     */
    public static class seek_args implements org.apache.thrift.TBase<seek_args, seek_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("seek_args");
        private static final org.apache.thrift.protocol.TField MODE_FIELD_DESC = new org.apache.thrift.protocol.TField("mode", org.apache.thrift.protocol.TType.I32, (short) 1);
        private static final org.apache.thrift.protocol.TField TIME_IN_MILLI_SECONDS_FIELD_DESC = new org.apache.thrift.protocol.TField("timeInMilliSeconds", org.apache.thrift.protocol.TType.I64, (short) 2);

        public PositionMode mode;
        public long timeInMilliSeconds;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            MODE((short) 1, "mode"),
            TIME_IN_MILLI_SECONDS((short) 2, "timeInMilliSeconds");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public seek_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public seek_args(seek_args other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            if (other.mode != null) {
                this.mode = other.mode;
            }
            this.timeInMilliSeconds = other.timeInMilliSeconds;
        }

        public seek_args deepCopy() {
            return new seek_args(this);
        }

        public void clear() {
            this.mode = null;
            setTimeInMilliSecondsIsSet(false);
            this.timeInMilliSeconds = 0;
        }

        public PositionMode getMode() {
            return this.mode;
        }

        public seek_args setMode(PositionMode mode) {
            this.mode = mode;
            return this;
        }

        public void unsetMode() {
            this.mode = null;
        }

        public boolean isSetMode() {
            return this.mode != null;
        }

        public void setModeIsSet(boolean value) {
            if (!value) {
                this.mode = null;
            }
        }

        public long getTimeInMilliSeconds() {
            return this.timeInMilliSeconds;
        }

        public seek_args setTimeInMilliSeconds(long timeInMilliSeconds) {
            this.timeInMilliSeconds = timeInMilliSeconds;
            setTimeInMilliSecondsIsSet(true);
            return this;
        }

        public void unsetTimeInMilliSeconds() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetTimeInMilliSeconds() {
            return __isset_bit_vector.get(0);
        }

        public void setTimeInMilliSecondsIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case MODE:
                if (value == null) {
                    unsetMode();
                } else {
                    setMode((PositionMode) value);
                }
                break;
            case TIME_IN_MILLI_SECONDS:
                if (value == null) {
                    unsetTimeInMilliSeconds();
                } else {
                    setTimeInMilliSeconds((Long) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case MODE:
                return getMode();
            case TIME_IN_MILLI_SECONDS:
                return getTimeInMilliSeconds();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case MODE:
                return isSetMode();
            case TIME_IN_MILLI_SECONDS:
                return isSetTimeInMilliSeconds();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(seek_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetMode()).compareTo(other.isSetMode());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetMode()) {
                lastComparison = Integer.compare(this.mode.getValue(), other.mode.getValue());
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetTimeInMilliSeconds()).compareTo(other.isSetTimeInMilliSeconds());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetTimeInMilliSeconds()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeInMilliSeconds, other.timeInMilliSeconds);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // MODE
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.mode = PositionMode.findByValue(iprot.readI32());
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // TIME_IN_MILLI_SECONDS
                    if (field.type == org.apache.thrift.protocol.TType.I64) {
                        this.timeInMilliSeconds = iprot.readI64();
                        setTimeInMilliSecondsIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.mode != null) {
                oprot.writeFieldBegin(MODE_FIELD_DESC);
                oprot.writeI32(this.mode.getValue());
                oprot.writeFieldEnd();
            }
            if (isSetTimeInMilliSeconds()) {
                oprot.writeFieldBegin(TIME_IN_MILLI_SECONDS_FIELD_DESC);
                oprot.writeI64(this.timeInMilliSeconds);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of seek.
     */
    public static class seek_result implements org.apache.thrift.TBase<seek_result, seek_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("seek_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public seek_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public seek_result(seek_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public seek_result deepCopy() {
            return new seek_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public seek_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(seek_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getPosition.
     */
    public static class getPosition_args implements org.apache.thrift.TBase<getPosition_args, getPosition_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getPosition_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getPosition_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getPosition_args(getPosition_args other) {
        }

        public getPosition_args deepCopy() {
            return new getPosition_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getPosition_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getPosition.
     */
    public static class getPosition_result implements org.apache.thrift.TBase<getPosition_result, getPosition_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getPosition_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.I64, (short) 0);
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public long success;
        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success"),
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public getPosition_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getPosition_result(getPosition_result other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.success = other.success;
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public getPosition_result deepCopy() {
            return new getPosition_result(this);
        }

        public void clear() {
            setSuccessIsSet(false);
            this.success = 0;
            this.ex = null;
        }

        public long getSuccess() {
            return this.success;
        }

        public getPosition_result setSuccess(long success) {
            this.success = success;
            setSuccessIsSet(true);
            return this;
        }

        public void unsetSuccess() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetSuccess() {
            return __isset_bit_vector.get(0);
        }

        public void setSuccessIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public getPosition_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((Long) value);
                }
                break;
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getPosition_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.I64) {
                        this.success = iprot.readI64();
                        setSuccessIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (isSetSuccess()) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI64(this.success);
                oprot.writeFieldEnd();
            }
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getDuration.
     */
    public static class getDuration_args implements org.apache.thrift.TBase<getDuration_args, getDuration_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDuration_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getDuration_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDuration_args(getDuration_args other) {
        }

        public getDuration_args deepCopy() {
            return new getDuration_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getDuration_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getDuration.
     */
    public static class getDuration_result implements org.apache.thrift.TBase<getDuration_result, getDuration_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDuration_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.I64, (short) 0);
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public long success;
        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success"),
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public getDuration_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDuration_result(getDuration_result other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.success = other.success;
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public getDuration_result deepCopy() {
            return new getDuration_result(this);
        }

        public void clear() {
            setSuccessIsSet(false);
            this.success = 0;
            this.ex = null;
        }

        public long getSuccess() {
            return this.success;
        }

        public getDuration_result setSuccess(long success) {
            this.success = success;
            setSuccessIsSet(true);
            return this;
        }

        public void unsetSuccess() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetSuccess() {
            return __isset_bit_vector.get(0);
        }

        public void setSuccessIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public getDuration_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((Long) value);
                }
                break;
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getDuration_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.I64) {
                        this.success = iprot.readI64();
                        setSuccessIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (isSetSuccess()) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeI64(this.success);
                oprot.writeFieldEnd();
            }
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getStatus.
     */
    public static class getStatus_args implements org.apache.thrift.TBase<getStatus_args, getStatus_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getStatus_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getStatus_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getStatus_args(getStatus_args other) {
        }

        public getStatus_args deepCopy() {
            return new getStatus_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getStatus_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getStatus.
     */
    public static class getStatus_result implements org.apache.thrift.TBase<getStatus_result, getStatus_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getStatus_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short) 0);
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerStatus success;
        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success"),
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getStatus_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getStatus_result(getStatus_result other) {
            if (other.success != null) {
                this.success = new SimplePlayerStatus(other.success);
            }
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public getStatus_result deepCopy() {
            return new getStatus_result(this);
        }

        public void clear() {
            this.success = null;
            this.ex = null;
        }

        public SimplePlayerStatus getSuccess() {
            return this.success;
        }

        public getStatus_result setSuccess(SimplePlayerStatus success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public getStatus_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((SimplePlayerStatus) value);
                }
                break;
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getStatus_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.success = new SimplePlayerStatus();
                        this.success.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getMediaInfo.
     */
    public static class getMediaInfo_args implements org.apache.thrift.TBase<getMediaInfo_args, getMediaInfo_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getMediaInfo_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getMediaInfo_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getMediaInfo_args(getMediaInfo_args other) {
        }

        public getMediaInfo_args deepCopy() {
            return new getMediaInfo_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getMediaInfo_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getMediaInfo.
     */
    public static class getMediaInfo_result implements org.apache.thrift.TBase<getMediaInfo_result, getMediaInfo_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getMediaInfo_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short) 0);
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerMediaInfo success;
        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success"),
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getMediaInfo_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getMediaInfo_result(getMediaInfo_result other) {
            if (other.success != null) {
                this.success = new SimplePlayerMediaInfo(other.success);
            }
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public getMediaInfo_result deepCopy() {
            return new getMediaInfo_result(this);
        }

        public void clear() {
            this.success = null;
            this.ex = null;
        }

        public SimplePlayerMediaInfo getSuccess() {
            return this.success;
        }

        public getMediaInfo_result setSuccess(SimplePlayerMediaInfo success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public getMediaInfo_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((SimplePlayerMediaInfo) value);
                }
                break;
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getMediaInfo_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.success = new SimplePlayerMediaInfo();
                        this.success.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of setVolume.
     */
    public static class setVolume_args implements org.apache.thrift.TBase<setVolume_args, setVolume_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setVolume_args");
        private static final org.apache.thrift.protocol.TField VOLUME_FIELD_DESC = new org.apache.thrift.protocol.TField("volume", org.apache.thrift.protocol.TType.DOUBLE, (short) 1);

        public double volume;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            VOLUME((short) 1, "volume");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public setVolume_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setVolume_args(setVolume_args other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.volume = other.volume;
        }

        public setVolume_args deepCopy() {
            return new setVolume_args(this);
        }

        public void clear() {
            setVolumeIsSet(false);
            this.volume = 0;
        }

        public double getVolume() {
            return this.volume;
        }

        public setVolume_args setVolume(double volume) {
            this.volume = volume;
            setVolumeIsSet(true);
            return this;
        }

        public void unsetVolume() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetVolume() {
            return __isset_bit_vector.get(0);
        }

        public void setVolumeIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case VOLUME:
                if (value == null) {
                    unsetVolume();
                } else {
                    setVolume((Double) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case VOLUME:
                return getVolume();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case VOLUME:
                return isSetVolume();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setVolume_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetVolume()).compareTo(other.isSetVolume());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetVolume()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.volume, other.volume);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // VOLUME
                    if (field.type == org.apache.thrift.protocol.TType.DOUBLE) {
                        this.volume = iprot.readDouble();
                        setVolumeIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (isSetVolume()) {
                oprot.writeFieldBegin(VOLUME_FIELD_DESC);
                oprot.writeDouble(this.volume);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of setVolume.
     */
    public static class setVolume_result implements org.apache.thrift.TBase<setVolume_result, setVolume_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setVolume_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public setVolume_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setVolume_result(setVolume_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public setVolume_result deepCopy() {
            return new setVolume_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public setVolume_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setVolume_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getVolume.
     */
    public static class getVolume_args implements org.apache.thrift.TBase<getVolume_args, getVolume_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getVolume_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getVolume_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getVolume_args(getVolume_args other) {
        }

        public getVolume_args deepCopy() {
            return new getVolume_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getVolume_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getVolume.
     */
    public static class getVolume_result implements org.apache.thrift.TBase<getVolume_result, getVolume_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getVolume_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.DOUBLE, (short) 0);
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public double success;
        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success"),
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public getVolume_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getVolume_result(getVolume_result other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.success = other.success;
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public getVolume_result deepCopy() {
            return new getVolume_result(this);
        }

        public void clear() {
            setSuccessIsSet(false);
            this.success = 0;
            this.ex = null;
        }

        public double getSuccess() {
            return this.success;
        }

        public getVolume_result setSuccess(double success) {
            this.success = success;
            setSuccessIsSet(true);
            return this;
        }

        public void unsetSuccess() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetSuccess() {
            return __isset_bit_vector.get(0);
        }

        public void setSuccessIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public getVolume_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((Double) value);
                }
                break;
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getVolume_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.DOUBLE) {
                        this.success = iprot.readDouble();
                        setSuccessIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (isSetSuccess()) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeDouble(this.success);
                oprot.writeFieldEnd();
            }
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of setMute.
     */
    public static class setMute_args implements org.apache.thrift.TBase<setMute_args, setMute_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setMute_args");
        private static final org.apache.thrift.protocol.TField MUTE_FIELD_DESC = new org.apache.thrift.protocol.TField("mute", org.apache.thrift.protocol.TType.BOOL, (short) 1);

        public boolean mute;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            MUTE((short) 1, "mute");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public setMute_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setMute_args(setMute_args other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.mute = other.mute;
        }

        public setMute_args deepCopy() {
            return new setMute_args(this);
        }

        public void clear() {
            setMuteIsSet(false);
            this.mute = false;
        }

        public boolean isMute() {
            return this.mute;
        }

        public setMute_args setMute(boolean mute) {
            this.mute = mute;
            setMuteIsSet(true);
            return this;
        }

        public void unsetMute() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetMute() {
            return __isset_bit_vector.get(0);
        }

        public void setMuteIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case MUTE:
                if (value == null) {
                    unsetMute();
                } else {
                    setMute((Boolean) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case MUTE:
                return isMute();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case MUTE:
                return isSetMute();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setMute_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetMute()).compareTo(other.isSetMute());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetMute()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mute, other.mute);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // MUTE
                    if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.mute = iprot.readBool();
                        setMuteIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (isSetMute()) {
                oprot.writeFieldBegin(MUTE_FIELD_DESC);
                oprot.writeBool(this.mute);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of setMute.
     */
    public static class setMute_result implements org.apache.thrift.TBase<setMute_result, setMute_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setMute_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public setMute_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setMute_result(setMute_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public setMute_result deepCopy() {
            return new setMute_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public setMute_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setMute_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of isMute.
     */
    public static class isMute_args implements org.apache.thrift.TBase<isMute_args, isMute_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("isMute_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public isMute_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public isMute_args(isMute_args other) {
        }

        public isMute_args deepCopy() {
            return new isMute_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(isMute_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of isMute.
     */
    public static class isMute_result implements org.apache.thrift.TBase<isMute_result, isMute_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("isMute_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.BOOL, (short) 0);
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public boolean success;
        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success"),
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public isMute_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public isMute_result(isMute_result other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.success = other.success;
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public isMute_result deepCopy() {
            return new isMute_result(this);
        }

        public void clear() {
            setSuccessIsSet(false);
            this.success = false;
            this.ex = null;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public isMute_result setSuccess(boolean success) {
            this.success = success;
            setSuccessIsSet(true);
            return this;
        }

        public void unsetSuccess() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetSuccess() {
            return __isset_bit_vector.get(0);
        }

        public void setSuccessIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public isMute_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((Boolean) value);
                }
                break;
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSuccess();
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(isMute_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.success = iprot.readBool();
                        setSuccessIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (isSetSuccess()) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            }
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of setPositionUpdateInterval.
     */
    public static class setPositionUpdateInterval_args implements org.apache.thrift.TBase<setPositionUpdateInterval_args, setPositionUpdateInterval_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setPositionUpdateInterval_args");
        private static final org.apache.thrift.protocol.TField TIME_IN_MILLI_SECONDS_FIELD_DESC = new org.apache.thrift.protocol.TField("timeInMilliSeconds", org.apache.thrift.protocol.TType.I64, (short) 1);

        public long timeInMilliSeconds;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            TIME_IN_MILLI_SECONDS((short) 1, "timeInMilliSeconds");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public setPositionUpdateInterval_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setPositionUpdateInterval_args(setPositionUpdateInterval_args other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.timeInMilliSeconds = other.timeInMilliSeconds;
        }

        public setPositionUpdateInterval_args deepCopy() {
            return new setPositionUpdateInterval_args(this);
        }

        public void clear() {
            setTimeInMilliSecondsIsSet(false);
            this.timeInMilliSeconds = 0;
        }

        public long getTimeInMilliSeconds() {
            return this.timeInMilliSeconds;
        }

        public setPositionUpdateInterval_args setTimeInMilliSeconds(long timeInMilliSeconds) {
            this.timeInMilliSeconds = timeInMilliSeconds;
            setTimeInMilliSecondsIsSet(true);
            return this;
        }

        public void unsetTimeInMilliSeconds() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetTimeInMilliSeconds() {
            return __isset_bit_vector.get(0);
        }

        public void setTimeInMilliSecondsIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case TIME_IN_MILLI_SECONDS:
                if (value == null) {
                    unsetTimeInMilliSeconds();
                } else {
                    setTimeInMilliSeconds((Long) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case TIME_IN_MILLI_SECONDS:
                return getTimeInMilliSeconds();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case TIME_IN_MILLI_SECONDS:
                return isSetTimeInMilliSeconds();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setPositionUpdateInterval_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetTimeInMilliSeconds()).compareTo(other.isSetTimeInMilliSeconds());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetTimeInMilliSeconds()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeInMilliSeconds, other.timeInMilliSeconds);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // TIME_IN_MILLI_SECONDS
                    if (field.type == org.apache.thrift.protocol.TType.I64) {
                        this.timeInMilliSeconds = iprot.readI64();
                        setTimeInMilliSecondsIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (isSetTimeInMilliSeconds()) {
                oprot.writeFieldBegin(TIME_IN_MILLI_SECONDS_FIELD_DESC);
                oprot.writeI64(this.timeInMilliSeconds);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of setPositionUpdateInterval.
     */
    public static class setPositionUpdateInterval_result implements org.apache.thrift.TBase<setPositionUpdateInterval_result, setPositionUpdateInterval_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setPositionUpdateInterval_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public setPositionUpdateInterval_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setPositionUpdateInterval_result(setPositionUpdateInterval_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public setPositionUpdateInterval_result deepCopy() {
            return new setPositionUpdateInterval_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public setPositionUpdateInterval_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setPositionUpdateInterval_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of sendCommand.
     */
    public static class sendCommand_args implements org.apache.thrift.TBase<sendCommand_args, sendCommand_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("sendCommand_args");
        private static final org.apache.thrift.protocol.TField COMMAND_FIELD_DESC = new org.apache.thrift.protocol.TField("command", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String command;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            COMMAND((short) 1, "command");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public sendCommand_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public sendCommand_args(sendCommand_args other) {
            if (other.command != null) {
                this.command = other.command;
            }
        }

        public sendCommand_args deepCopy() {
            return new sendCommand_args(this);
        }

        public void clear() {
            this.command = null;
        }

        public String getCommand() {
            return this.command;
        }

        public sendCommand_args setCommand(String command) {
            this.command = command;
            return this;
        }

        public void unsetCommand() {
            this.command = null;
        }

        public boolean isSetCommand() {
            return this.command != null;
        }

        public void setCommandIsSet(boolean value) {
            if (!value) {
                this.command = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case COMMAND:
                if (value == null) {
                    unsetCommand();
                } else {
                    setCommand((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case COMMAND:
                return getCommand();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case COMMAND:
                return isSetCommand();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(sendCommand_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetCommand()).compareTo(other.isSetCommand());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCommand()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.command, other.command);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // COMMAND
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.command = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.command != null) {
                oprot.writeFieldBegin(COMMAND_FIELD_DESC);
                oprot.writeString(this.command);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of sendCommand.
     */
    public static class sendCommand_result implements org.apache.thrift.TBase<sendCommand_result, sendCommand_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("sendCommand_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public sendCommand_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public sendCommand_result(sendCommand_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public sendCommand_result deepCopy() {
            return new sendCommand_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public sendCommand_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(sendCommand_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of isMimeTypeSupported.
     */
    public static class isMimeTypeSupported_args implements org.apache.thrift.TBase<isMimeTypeSupported_args, isMimeTypeSupported_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("isMimeTypeSupported_args");
        private static final org.apache.thrift.protocol.TField MIME_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("mimeType", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String mimeType;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            MIME_TYPE((short) 1, "mimeType");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public isMimeTypeSupported_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public isMimeTypeSupported_args(isMimeTypeSupported_args other) {
            if (other.mimeType != null) {
                this.mimeType = other.mimeType;
            }
        }

        public isMimeTypeSupported_args deepCopy() {
            return new isMimeTypeSupported_args(this);
        }

        public void clear() {
            this.mimeType = null;
        }

        public String getMimeType() {
            return this.mimeType;
        }

        public isMimeTypeSupported_args setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public void unsetMimeType() {
            this.mimeType = null;
        }

        public boolean isSetMimeType() {
            return this.mimeType != null;
        }

        public void setMimeTypeIsSet(boolean value) {
            if (!value) {
                this.mimeType = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case MIME_TYPE:
                if (value == null) {
                    unsetMimeType();
                } else {
                    setMimeType((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case MIME_TYPE:
                return getMimeType();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case MIME_TYPE:
                return isSetMimeType();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(isMimeTypeSupported_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetMimeType()).compareTo(other.isSetMimeType());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetMimeType()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mimeType, other.mimeType);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // MIME_TYPE
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.mimeType = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.mimeType != null) {
                oprot.writeFieldBegin(MIME_TYPE_FIELD_DESC);
                oprot.writeString(this.mimeType);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of isMimeTypeSupported.
     */
    public static class isMimeTypeSupported_result implements org.apache.thrift.TBase<isMimeTypeSupported_result, isMimeTypeSupported_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("isMimeTypeSupported_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.BOOL, (short) 0);
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public boolean success;
        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success"),
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public isMimeTypeSupported_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public isMimeTypeSupported_result(isMimeTypeSupported_result other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.success = other.success;
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public isMimeTypeSupported_result deepCopy() {
            return new isMimeTypeSupported_result(this);
        }

        public void clear() {
            setSuccessIsSet(false);
            this.success = false;
            this.ex = null;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public isMimeTypeSupported_result setSuccess(boolean success) {
            this.success = success;
            setSuccessIsSet(true);
            return this;
        }

        public void unsetSuccess() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetSuccess() {
            return __isset_bit_vector.get(0);
        }

        public void setSuccessIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public isMimeTypeSupported_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((Boolean) value);
                }
                break;
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSuccess();
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(isMimeTypeSupported_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.success = iprot.readBool();
                        setSuccessIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (isSetSuccess()) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            }
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of setPlayerStyle.
     */
    public static class setPlayerStyle_args implements org.apache.thrift.TBase<setPlayerStyle_args, setPlayerStyle_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setPlayerStyle_args");
        private static final org.apache.thrift.protocol.TField STYLE_FIELD_DESC = new org.apache.thrift.protocol.TField("style", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String style;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            STYLE((short) 1, "style");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public setPlayerStyle_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setPlayerStyle_args(setPlayerStyle_args other) {
            if (other.style != null) {
                this.style = other.style;
            }
        }

        public setPlayerStyle_args deepCopy() {
            return new setPlayerStyle_args(this);
        }

        public void clear() {
            this.style = null;
        }

        public String getStyle() {
            return this.style;
        }

        public setPlayerStyle_args setStyle(String style) {
            this.style = style;
            return this;
        }

        public void unsetStyle() {
            this.style = null;
        }

        public boolean isSetStyle() {
            return this.style != null;
        }

        public void setStyleIsSet(boolean value) {
            if (!value) {
                this.style = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case STYLE:
                if (value == null) {
                    unsetStyle();
                } else {
                    setStyle((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case STYLE:
                return getStyle();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case STYLE:
                return isSetStyle();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setPlayerStyle_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetStyle()).compareTo(other.isSetStyle());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetStyle()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.style, other.style);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // STYLE
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.style = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.style != null) {
                oprot.writeFieldBegin(STYLE_FIELD_DESC);
                oprot.writeString(this.style);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of setPlayerStyle.
     */
    public static class setPlayerStyle_result implements org.apache.thrift.TBase<setPlayerStyle_result, setPlayerStyle_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setPlayerStyle_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public setPlayerStyle_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setPlayerStyle_result(setPlayerStyle_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public setPlayerStyle_result deepCopy() {
            return new setPlayerStyle_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public setPlayerStyle_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setPlayerStyle_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of addStatusCallback.
     */
    public static class addStatusCallback_args implements org.apache.thrift.TBase<addStatusCallback_args, addStatusCallback_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("addStatusCallback_args");
        private static final org.apache.thrift.protocol.TField CB_FIELD_DESC = new org.apache.thrift.protocol.TField("cb", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public app.export.DataSource2 cb;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            CB((short) 1, "cb");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public addStatusCallback_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public addStatusCallback_args(addStatusCallback_args other) {
            if (other.cb != null) {
                this.cb = new app.export.DataSource2(other.cb);
            }
        }

        public addStatusCallback_args deepCopy() {
            return new addStatusCallback_args(this);
        }

        public void clear() {
            this.cb = null;
        }

        public app.export.DataSource2 getCb() {
            return this.cb;
        }

        public addStatusCallback_args setCb(app.export.DataSource2 cb) {
            this.cb = cb;
            return this;
        }

        public void unsetCb() {
            this.cb = null;
        }

        public boolean isSetCb() {
            return this.cb != null;
        }

        public void setCbIsSet(boolean value) {
            if (!value) {
                this.cb = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case CB:
                if (value == null) {
                    unsetCb();
                } else {
                    setCb((app.export.DataSource2) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case CB:
                return getCb();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case CB:
                return isSetCb();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(addStatusCallback_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetCb()).compareTo(other.isSetCb());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCb()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cb, other.cb);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // CB
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.cb = new app.export.DataSource2();
                        this.cb.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.cb != null) {
                oprot.writeFieldBegin(CB_FIELD_DESC);
                this.cb.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of addStatusCallback.
     */
    public static class addStatusCallback_result implements org.apache.thrift.TBase<addStatusCallback_result, addStatusCallback_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("addStatusCallback_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public addStatusCallback_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public addStatusCallback_result(addStatusCallback_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public addStatusCallback_result deepCopy() {
            return new addStatusCallback_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public addStatusCallback_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(addStatusCallback_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of removeStatusCallback.
     */
    public static class removeStatusCallback_args implements org.apache.thrift.TBase<removeStatusCallback_args, removeStatusCallback_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("removeStatusCallback_args");
        private static final org.apache.thrift.protocol.TField CB_FIELD_DESC = new org.apache.thrift.protocol.TField("cb", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public app.export.DataSource2 cb;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            CB((short) 1, "cb");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public removeStatusCallback_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public removeStatusCallback_args(removeStatusCallback_args other) {
            if (other.cb != null) {
                this.cb = new app.export.DataSource2(other.cb);
            }
        }

        public removeStatusCallback_args deepCopy() {
            return new removeStatusCallback_args(this);
        }

        public void clear() {
            this.cb = null;
        }

        public app.export.DataSource2 getCb() {
            return this.cb;
        }

        public removeStatusCallback_args setCb(app.export.DataSource2 cb) {
            this.cb = cb;
            return this;
        }

        public void unsetCb() {
            this.cb = null;
        }

        public boolean isSetCb() {
            return this.cb != null;
        }

        public void setCbIsSet(boolean value) {
            if (!value) {
                this.cb = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case CB:
                if (value == null) {
                    unsetCb();
                } else {
                    setCb((app.export.DataSource2) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case CB:
                return getCb();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case CB:
                return isSetCb();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(removeStatusCallback_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetCb()).compareTo(other.isSetCb());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCb()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cb, other.cb);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // CB
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.cb = new app.export.DataSource2();
                        this.cb.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.cb != null) {
                oprot.writeFieldBegin(CB_FIELD_DESC);
                this.cb.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of removeStatusCallback.
     */
    public static class removeStatusCallback_result implements org.apache.thrift.TBase<removeStatusCallback_result, removeStatusCallback_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("removeStatusCallback_result");
        private static final org.apache.thrift.protocol.TField EX_FIELD_DESC = new org.apache.thrift.protocol.TField("ex", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public SimplePlayerException ex;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EX((short) 1, "ex");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public removeStatusCallback_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public removeStatusCallback_result(removeStatusCallback_result other) {
            if (other.ex != null) {
                this.ex = new SimplePlayerException(other.ex);
            }
        }

        public removeStatusCallback_result deepCopy() {
            return new removeStatusCallback_result(this);
        }

        public void clear() {
            this.ex = null;
        }

        public SimplePlayerException getEx() {
            return this.ex;
        }

        public removeStatusCallback_result setEx(SimplePlayerException ex) {
            this.ex = ex;
            return this;
        }

        public void unsetEx() {
            this.ex = null;
        }

        public boolean isSetEx() {
            return this.ex != null;
        }

        public void setExIsSet(boolean value) {
            if (!value) {
                this.ex = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EX:
                if (value == null) {
                    unsetEx();
                } else {
                    setEx((SimplePlayerException) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EX:
                return getEx();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EX:
                return isSetEx();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(removeStatusCallback_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetEx()).compareTo(other.isSetEx());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEx()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ex, other.ex);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EX
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.ex = new SimplePlayerException();
                        this.ex.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.ex != null) {
                oprot.writeFieldBegin(EX_FIELD_DESC);
                this.ex.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }
}
