/*
 * Keeps a static table, filled once when the class loads, that maps each known connect service
 * class to a fixed list of capability names, and answers queries against it. The device-level
 * checks for volume and subtitles walk a device's services and call supportsCapability on each.
 * That method looks up the service's exact runtime class in the table. detectCapabilities sets
 * three coarse flags from the device's first service only, and servicesForCapability runs the
 * table in reverse, from a capability name to the service classes that list it.
 */
package lib.player.casting;

import com.connectsdk.service.CastService;
import com.connectsdk.service.MultiScreenService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.NetcastTVService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.DIALService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.connectsdk.device.ConnectableDevice;

 /**
  * Capability names are plain strings matched with equals, so a query must use these constants
  * exactly, case included.
  */
 public class CastCapabilities {
    public static final String PLAY_MPEG_DASH = "Play MPEG-DASH";
    public static final String CONTROL_VOLUME = "Control Volume";
    public static final String SET_VTT_SUBTITLES = "Set VTT Subtitles";
    public static final String SET_SRT_SUBTITLES = "Set SRT Subtitles";
    public static final String CAST_PHOTO = "Cast Photo";
    public static final String PLAY_M4A_FILES = "Play M4A Files";
    public static final String PLAY_M4V_FILES = "Play M4V Files";
    public static final String PLAY_MKV_FILES = "Play MKV Files";
    public static final String PLAY_AUDIO = "Play Audio";
    public static final String PLAY_M3U8 = "Play M3U8";
    public static final String PLAY_LIVE_STREAM = "Play Live Stream";
    public static final String PLAY_LOCAL_AUDIO = "Play Local Audio";
    public static final String PLAY_LOCAL_VIDEO = "Play Local Video";

    /**
     * These three flags are set only by detectCapabilities; a fresh instance has all of them
     * false.
     */
    public boolean supportsFullControl = false;
    public boolean supportsMedia = false;
    public boolean supportsPlayback = false;

    /**
     * Public, mutable and shared: any put or remove made elsewhere changes the result of every
     * query here. Keys are matched by exact class, so a subclass of a listed service finds no
     * entry.
     */
    public static HashMap<Class<? extends DeviceService>, String[]> serviceCapabilities = new HashMap<>();
    static {
        // Of all the lists, only this one holds both CONTROL_VOLUME and SET_VTT_SUBTITLES.
        String[] mediaFinderInitServices = {
                PLAY_MPEG_DASH,
                SET_VTT_SUBTITLES,
                PLAY_LOCAL_VIDEO,
                PLAY_LOCAL_AUDIO,
                PLAY_LIVE_STREAM,
                PLAY_M3U8,
                PLAY_AUDIO,
                PLAY_MKV_FILES,
                PLAY_M4V_FILES,
                PLAY_M4A_FILES,
                CAST_PHOTO,
                CONTROL_VOLUME
        };
        serviceCapabilities.put(CastService.class, mediaFinderInitServices);
        String[] fireTvService = {
                PLAY_MPEG_DASH,
                PLAY_LOCAL_VIDEO,
                PLAY_LOCAL_AUDIO,
                PLAY_LIVE_STREAM,
                PLAY_M3U8,
                PLAY_AUDIO,
                PLAY_MKV_FILES,
                PLAY_M4V_FILES,
                PLAY_M4A_FILES,
                CAST_PHOTO
        };
        // This is the Cast list without subtitles and volume control.
        serviceCapabilities.put(FireTVService.class, fireTvService);
        String[] googleCastDiscoveryProvider = {
                PLAY_MPEG_DASH,
                PLAY_LOCAL_VIDEO,
                PLAY_LOCAL_AUDIO,
                PLAY_LIVE_STREAM,
                PLAY_M3U8,
                PLAY_AUDIO,
                PLAY_MKV_FILES,
                PLAY_M4V_FILES,
                PLAY_M4A_FILES,
                CAST_PHOTO
        };
        // Holds the same ten entries as the FireTVService list, stored under RokuService.
        serviceCapabilities.put(RokuService.class, googleCastDiscoveryProvider);
        String[] httpConnection = {
                PLAY_LOCAL_VIDEO, PLAY_LIVE_STREAM, PLAY_M3U8, PLAY_LOCAL_AUDIO, PLAY_AUDIO
        };
        // Five entries: no photo casting and none of the MKV, M4V or M4A file formats.
        serviceCapabilities.put(com.connectsdk.service.AirPlayService.class, httpConnection);
        String[] connectSDKDiscoveryProvider = {
                PLAY_LOCAL_VIDEO, PLAY_LOCAL_AUDIO, PLAY_LIVE_STREAM, PLAY_M3U8, PLAY_AUDIO, PLAY_MKV_FILES, PLAY_M4V_FILES,
                PLAY_M4A_FILES, CAST_PHOTO, CONTROL_VOLUME, SET_SRT_SUBTITLES
        };
        // This is the only list with SET_SRT_SUBTITLES, and it also has volume control.
        serviceCapabilities.put(DLNAService.class, connectSDKDiscoveryProvider);
        String[] dialService = {
                PLAY_LOCAL_VIDEO, PLAY_LOCAL_AUDIO, PLAY_LIVE_STREAM, PLAY_M3U8, PLAY_AUDIO
        };
        // DIALService and NetcastTVService get the same five entries as AirPlayService.
        serviceCapabilities.put(DIALService.class, dialService);
        String[] netcastTVService = {
                PLAY_LOCAL_VIDEO, PLAY_LOCAL_AUDIO, PLAY_LIVE_STREAM, PLAY_M3U8, PLAY_AUDIO
        };
        serviceCapabilities.put(NetcastTVService.class, netcastTVService);
        String[] webAppLauncher = {
                PLAY_LOCAL_VIDEO, PLAY_LOCAL_AUDIO, PLAY_LIVE_STREAM, PLAY_M3U8,
                PLAY_AUDIO, PLAY_MKV_FILES, PLAY_M4V_FILES, PLAY_M4A_FILES, CAST_PHOTO
        };
        // Nine entries: every playback and photo entry, but no DASH, volume or subtitles.
        serviceCapabilities.put(MultiScreenService.class, webAppLauncher);
    }

    /**
     * Returns true at the first service whose class lists CONTROL_VOLUME. For example, a device
     * with a DIALService and a DLNAService fails on the first and passes on the second. A null
     * entry in the collection also counts as a match, because supportsCapability returns true for
     * null.
     */
    public static boolean hasVolumeControl(ConnectableDevice device) {
        if (device != null && device.getServices() != null)
        {
            for (DeviceService service: device.getServices()) {
                if (supportsCapability(service, CONTROL_VOLUME) || supportsCapability(service, CONTROL_VOLUME)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Either subtitle format is enough, so a CastService (VTT) or a DLNAService (SRT) makes this
     * true. A null device or null service collection gives false.
     */
    public static boolean hasSubtitleControl(ConnectableDevice device) {
        if (device != null && device.getServices() != null) {
            for (DeviceService service: device.getServices()) {
                if (supportsCapability(service, SET_SRT_SUBTITLES) || supportsCapability(service, SET_VTT_SUBTITLES)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * A linear scan of the class's list. A null capability never equals an entry, so it gives
     * false unless the service itself is null.
     */
    public static boolean supportsCapability(DeviceService service, String capability) {
        if (service == null) {
            // A missing service is treated as supporting every capability
            return true;
        }

        // Exact class match only; a service class not in the map gives null here and supports
        // nothing.
        String[] capabilities = serviceCapabilities.get(service.getClass());
        if (capabilities == null) {
            return false;
        }
        for (String capabilityPossible: capabilities) {
            if (capabilityPossible.equals(capability)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first service in iteration order is looked at; an CastService gets all three flags and a
     * FireTVService only playback, while any other service, an empty list or a null device leaves
     * all flags false.
     */
    public static CastCapabilities detectCapabilities(ConnectableDevice device) {
        CastCapabilities capabilities = new CastCapabilities();
        if (device != null && device.getServices() != null) {
            if (device.getServices().size() > 0) {
                // Takes the first element in the collection's own iteration order, so the result
                // depends on how the device orders its services.
                Object primaryService = device.getServices().toArray()[0];
                if (primaryService instanceof CastService) {
                    capabilities.supportsPlayback = true;
                    capabilities.supportsMedia = true;
                    capabilities.supportsFullControl = true;
                }
                else if (primaryService instanceof FireTVService) {
                    capabilities.supportsPlayback = true;
                }
            }
        }
        return capabilities;
    }

    /**
     * Returns every mapped service class listing the capability, in HashMap order, so the order is
     * not stable. For example, CONTROL_VOLUME yields CastService and DLNAService, and an unknown name yields an
     * empty list.
     */
    public static List<Class<? extends DeviceService>> servicesForCapability(String capability) {
         List<Class<? extends DeviceService>> services = new ArrayList<>();

         // Each list holds a name at most once, so each matching class is added once.
         Iterator<Map.Entry<Class<? extends DeviceService>, String[]>> map = serviceCapabilities.entrySet().iterator();
         while (map.hasNext()) {
              Map.Entry<Class<? extends DeviceService>, String[]> entry = map.next();
              String[] caps = entry.getValue();
              for (String cap: caps) {
                    if (cap.equals(capability)) {
                        services.add(entry.getKey());
                    }
              }
         }
         return services;
    }
}
