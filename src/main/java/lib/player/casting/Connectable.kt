/*
 * Gives a Connectable2 device a drawable icon and a CastController. getDeviceIcon checks the
 * device's flags in a fixed order. toDeviceInfo maps the flags to a DeviceType, wraps it with host
 * and deviceName in a DeviceConfig, and hands that to DeviceRegistry. Any throwable there is
 * reported to Crashlytics and yields null.
 */
package lib.player.casting

import android.content.Context
import android.graphics.drawable.Drawable
import app.player.ResourceIds
import app.remote.CastController
import app.remote.DeviceConfig
import app.remote.DeviceRegistry
import app.remote.DeviceType
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * The first matching branch wins, so order decides the icon. A null device and an isAltType device
 * both get ic_device_default, and anything unmatched gets ic_device_generic.
 */
fun getDeviceIcon(t: Connectable2?, context: Context): Drawable? {

	when {
		t == null -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_device_default)
		}

		t.isChromecast -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_chromecast)
		}

		t.isRoku -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_roku)
		}

		t.isOtherDevice -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_other_device)
		}

		// These combined checks must come before the bare isAltService branch further down.
		// Otherwise an alt-service LG device would get ic_alt_service instead of ic_lg.
		t.isAltService && t.isLG -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_lg)
		}

		t.isAltService && t.isBravia -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_bravia)
		}

		t.isSamsung -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_samsung)
		}

		t.hasCustomService -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_custom_service)
		}

		t.isFireTV -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_fire_tv)
		}

		t.isAltType -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_device_default)
		}

		t.isChannelDevice -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_channel_device)
		}

		t.isPlainService -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_plain_service)
		}

		t.isPanasonic -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_panasonic)
		}

		t.isAltService -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_alt_service)
		}

		else -> {
			return context.getDrawable(ResourceIds.Drawable2.ic_device_generic)
		}
	}
}

/**
 * Type selection also goes by first match. A device flagged both isRoku and isChromecast becomes
 * DeviceType.R, and a device with none of the listed flags becomes DeviceType.U.
 */
fun  Connectable2.toDeviceInfo(): CastController? {

	return try {
		val type = when {
			isRoku -> DeviceType.R
			isChannelDevice -> DeviceType.A
			isGoogleTV -> DeviceType.G
			isSamsung -> DeviceType.S
			isLG -> DeviceType.L
			isPlainService -> DeviceType.W
			isFireTV -> DeviceType.F
			isChromecast -> DeviceType.C
			else ->  DeviceType.U
		}
		val config = DeviceConfig(type, host, deviceName)
		DeviceRegistry.createController(config)
	} catch (e: Throwable) {
		Firebase.crashlytics.recordException(e)
		null
	}
}
