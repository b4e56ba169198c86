/*
 * Tracks the device's Bluetooth adapter and passes its system broadcasts to registered listeners.
 * register installs a Receiver for six adapter and device actions, and the Receiver turns each
 * intent into a notify call. The notify methods update the cached enabled and connected flags
 * where relevant, then call every listener in turn. Listener and flag access is synchronized on
 * the monitor, so callbacks run while its lock is held.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import app.connect.CymeRenException;

public class BluetoothMonitor {
	public interface Listener {
		void onDeviceFound(BluetoothDevice device);
		void onDiscoverableEnded();
		void onDiscoveryFinished();
		void onDiscoveryStarted();
		void setEnabled(boolean enabled);
		void onConnectionChanged(boolean connected, BluetoothDevice device);

	}
	/**
	 * Only two connection states and two power states produce callbacks, and intermediate states
	 * such as connecting are ignored. The -1 default for a missing extra matches no adapter
	 * constant, so an intent without the extra is dropped.
	 */
	public class Receiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
            if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
        		int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
        		if (state == BluetoothAdapter.STATE_CONNECTED) {
        			notifyConnectionChanged(true, intent.<BluetoothDevice>getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
        		} else if (state == BluetoothAdapter.STATE_DISCONNECTED) {
            		// A disconnect passes a null device, so listeners must accept null here.
            		notifyConnectionChanged(false, null);
        		}
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            	notifyDiscoveryFinished();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
        		notifyDiscoveryStarted();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            	notifyDeviceFound(intent.<BluetoothDevice>getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)) {
            	int current = intent.getIntExtra(BluetoothAdapter.EXTRA_SCAN_MODE, -1);
            	int previous = intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_SCAN_MODE, -1);
            	// Fires only when leaving connectable-discoverable, for example going from
            	// discoverable to connectable-only; a change between two non-discoverable modes
            	// does not notify.
            	if (previous == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE &&
            			current != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            		notifyDiscoverableEnded();
            	}
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            	int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            	if (state == BluetoothAdapter.STATE_OFF) {
            		notifyEnabledChanged(false);
            	} else if (state == BluetoothAdapter.STATE_ON) {
            		notifyEnabledChanged(true);
            	}
            }
		}
	}
	public BluetoothAdapter adapter;
	public ArrayList<Listener> listeners;
	/**
	 * Set only by broadcasts and starts false, so isEnabled reports false until a STATE_ON
	 * broadcast arrives, even when the adapter is already on; connected works the same way.
	 */
	public boolean enabled;
	public boolean connected;
	public BroadcastReceiver receiver;
	public Context context;
	
	
	/**
	 * Throws CymeRenException when there is no adapter or it reports no address; any other
	 * failure during setup is turned into the same exception.
	 */
	public BluetoothMonitor(Context context) throws CymeRenException {
		try {
			adapter = BluetoothAdapter.getDefaultAdapter();
			listeners = new ArrayList<Listener>();
			enabled = false;
			connected = false;
			this.context = context;
			// a missing adapter or address means Bluetooth is unavailable
			if (adapter == null || adapter.getAddress() == null) {throw new NullPointerException();}
		} catch(Exception e) {
			throw new CymeRenException("Bluetooth not supported on this device.");
		}
	}
	
	public synchronized void unregister() {
		if (receiver != null) {
			context.unregisterReceiver(receiver); 
			receiver = null;
		}
	}
	
	public synchronized void register() {
		// Repeat calls do nothing while a receiver is installed, and unregister clears the field
		// so a later call can register again.
		if (receiver != null) {return;}
		receiver = new Receiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		context.registerReceiver(receiver, filter);
	}

	
	/**
	 * Asks the system to make the device discoverable for 300 seconds; NEW_TASK is set because the
	 * context may not be an Activity. The end of that window comes back through the scan-mode
	 * broadcast.
	 */
	public void requestDiscoverable() {
		Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
		intent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public synchronized void addListener(Listener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Unlike isEnabled and isConnected, this and isDiscoverable query the adapter directly instead
	 * of a cached flag.
	 */
	public synchronized boolean isDiscovering() {
		return adapter.isDiscovering();
	}
	
	public synchronized boolean isEnabled() {
		return enabled;
	}
	
	public synchronized boolean isDiscoverable() {
		return adapter.getScanMode() == BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE;
	}
	
	public synchronized boolean isConnected() {
		return connected;
	}
	
	public BluetoothAdapter getAdapter() {
		return adapter;
	}
	
	/**
	 * Listeners run while the list is being iterated, so a callback that adds or removes a
	 * listener throws ConcurrentModificationException.
	 */
	public final synchronized void notifyDiscoverableEnded() {
		for (Listener listener : listeners) {
			listener.onDiscoverableEnded();
		}
	}
	
	public final synchronized void notifyDiscoveryStarted() {
		for (Listener listener : listeners) {
			listener.onDiscoveryStarted();
		}
	}
	public final synchronized void notifyDiscoveryFinished() {
		for (Listener listener : listeners) {
			listener.onDiscoveryFinished();
		}
	}
	/**
	 * The flag is set before listeners run, so a listener that calls isEnabled sees the new value.
	 */
	public final synchronized void notifyEnabledChanged(boolean enabled) {
		this.enabled = enabled;
		for (Listener listener : listeners) {
			listener.setEnabled(enabled);
		}
	}
	public final synchronized void notifyDeviceFound(BluetoothDevice device) {
		for (Listener listener : listeners) {
			listener.onDeviceFound(device);
		}
	}
	
	public final synchronized void notifyConnectionChanged(boolean connected, BluetoothDevice device) {
		this.connected = connected;
		for (Listener listener : listeners) {
			listener.onConnectionChanged(connected, device);
		}
	}
	
	public synchronized void removeListener(Listener listener) {
		listeners.remove(listener);
	}
	
	
}
