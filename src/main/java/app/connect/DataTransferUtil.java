package app.connect;

import java.io.IOException;

import org.apache.thrift.TException;

import net.renvanix.ServiceConnectionException;
import app.export.DataSource2;
import app.export.Device;
import app.export.DeviceExplorer;
import app.export.Publisher;
import app.server.CallbackListener;
import app.server.WhisperServer;
import app.session.Session;
import app.session.ExporterService;
import app.transfer.DataRequesterService;
import app.transfer.DefaultWriterFactory;
import app.transfer.PathHandler;

/**
 * Contains a set of functions to facilitate the transfer of data files between devices.
 */
public class DataTransferUtil {
	private static final String TAG = "DataTransferUtil";

	/**
	 * @param sourceDevice Device on which this resides
	 * @param key          Key of the exporter
	 * @return A {@link DataSource2} object for the given key, or {@code null} on connection failure
	 */
	public static DataSource2 obtainDataSource(Device sourceDevice, String key) {

		// Kept outside the try block so the finally clause can close a connection that was opened
		// even when a call fails.
		ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> connector = null;
		try {
			connector = new ServiceConnector<>(sourceDevice, CymeRenUtil.createDeviceManagerDescriptor(),
					new DeviceExplorer.Client.ClientFactory());
			DeviceExplorer.Iface client = connector.connectDefault();
			DataSource2 callback = client.getDataExporterFor(key);

			WhisperLog.logDebug(TAG, "Callback obtained for data source is :" + CymeRenUtil.describeDeviceCallbackLegacy(callback));
			return callback;
		} catch (TException e) {
			WhisperLog.logError(TAG, "Exception when connecting to Device Manager", e);
		} finally {
			if (connector != null) {
				connector.closeConnection();
			}
		}

		return null;
	}

	/**
	 * Initiates a pull transfer to download data from fromSpecificDevice to this device at outputPath
	 * @param src          Exporting application (if applicable) or {@code fromSpecificDevice}.
	 * @param key          Key identifying the data to transfer. This string is specific to the data
	 *                     exporter.
	 * @param fromSpecificDevice Device providing the exporter.
	 * @param outputPath Full path of the local file to write the data.
	 */
	public static void getData(Publisher src, Device fromSpecificDevice, String key, String outputPath, PathHandler postTransferCallback) {

		// De compose the application id.
		src.appData = CymeRenUtil.parseAppId(src.appData).serviceId;

		WhisperLog.logDebug(TAG, "getData: Source service :" + src + ": source device :"
				+ CymeRenUtil.describeDeviceLegacy(fromSpecificDevice) + ": data key :" + key + ": output file :" + outputPath);

		// The lookup uses the application id as the exporter key. A null result makes transferData
		// throw IllegalArgumentException.
		DataSource2 dataSource = obtainDataSource(fromSpecificDevice, src.appData);


		transferData(src, key, dataSource, outputPath, postTransferCallback);
	}

	/**
	 * Given an exporter, initiate a pull transfer using the local Session Manager.
	 *
	 * @param src              Exporting application (if applicable) or device.
	 * @param key              Key identifying the data to transfer. This string is specific to the data
	 *                         exporter.
	 * @param exporter         The data exporter. Must not be {@code null}.
	 * @param outputPath       Local path to store the file.
	 * @param postTransferHook Called with the output path after the transfer is complete.
	 */
	public static void transferData(Publisher src, String key, DataSource2 exporter,
	                                final String outputPath, final PathHandler postTransferHook) {

		DefaultWriterFactory writerFactory = new DefaultWriterFactory();

		WhisperLog.logDebug(TAG, "Getting extended info : source :" + src + ": key :" + key
				+ ": exporter :" + CymeRenUtil.describeDeviceCallbackLegacy(exporter) + ": file path :" + outputPath);

		// Validation happens after the debug log, so an invalid exporter is still logged before
		// the exception is thrown.
		if (exporter == null || exporter.device == null || exporter.publisher == null) {
			throw new IllegalArgumentException("Data Exporter is not valid :" + CymeRenUtil.describeDeviceCallbackLegacy(exporter));
		}

		DataRequesterService requester = null;
		try {
			requester = new DataRequesterService(writerFactory.createWriter(outputPath));
		} catch (IOException e) {
			WhisperLog.logError(TAG, "Exception when instantiating data writer", e);
			return;
		}

		// The server hosts the requester's callback and must be running before initiateTransfer,
		// so the exporter can reach it.
		final WhisperServer server = CymeRenUtil.buildWpServerWithIdDefault(TAG, new CallbackListener[]{requester});

		// The listener is set before the server starts and the transfer begins, so a fast
		// completion is not missed. The server stops only when the transfer completes.
		requester.setListener(new DataRequesterService.CompletionListener() {
			@Override
			public void onComplete(Session session) {
				WhisperLog.logDebug(TAG, "Transfer complete for session :" + session);
				// Perform the callback, passing in the local path to the filename.
				postTransferHook.handlePath(outputPath);

				// Stop the server once the transfer is complete.
				server.stop();
			}
		});


		try {
			server.startServer();
			WhisperLog.logDebug(TAG, "Started callback handler");

		} catch (TException e) {
			WhisperLog.logError(TAG, "Exception when starting the callback handler", e);
			// startServer stops the callback server itself when it fails; the writer is closed
			// here, as no transfer will finish it.
			closeWriter(requester);
			return;
		}


		ServiceConnector<ExporterService.Iface, ExporterService.Client> connector = new ServiceConnector<>(exporter.device,
		                                                                                              exporter.publisher, new ExporterService.Client.Factory());
		try {
			ExporterService.Iface exporterInstance = connector.connectDefault();
			Session session = exporterInstance.initiateTransfer(src, key,
					requester.getListener());
			WhisperLog.logDebug(TAG, "Initiated data transfer. Session :" + session);

			// If the completion callback fires before this line, the requester has no session yet.
			requester.setSession(session);
		} catch (TException e) {
			// When the connection fails the callback server is stopped here, since onComplete will
			// not be called.
			WhisperLog.logError(TAG, "Exception when connecting to data exporter", e);
			server.stop();
			closeWriter(requester);
		} finally {
			connector.closeConnection();
		}

	}

	private static void closeWriter(DataRequesterService requester) {
		try {
			requester.writer.close();
		} catch (IOException e) {
			WhisperLog.logError(TAG, "Exception when closing data writer", e);
		}
	}

	/**
	 * Looks up the data source for the given publisher through the local Device Manager.
	 * @param key The publisher whose application id is used for the lookup.
	 * @return The data source, or {@code null} on failure.
	 */
	public static DataSource2 refreshDataSource(final Publisher key) {
		ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> connector = null;
		try {
			connector = new ServiceConnector<>(CymeRenUtil.createDeviceManagerDescriptor(), new DeviceExplorer.Client.ClientFactory());
			DeviceExplorer.Iface client = connector.connectDefault();

			// De compose the application id.
			Publisher actualDescriptor = new Publisher(key);
			actualDescriptor.appData = CymeRenUtil.parseAppId(key.appData).serviceId;

			WhisperLog.logDebug(TAG, "New desc after decomposing :" + actualDescriptor + ": old  :" + key);

			DataSource2 dataSource = client.getDataExporterFor(actualDescriptor.appData);
			WhisperLog.logDebug(TAG, "dataSoruce :" + CymeRenUtil.describeDeviceCallbackLegacy(dataSource));
			return dataSource;
		} catch (ServiceConnectionException e) {
			WhisperLog.logError(TAG, "Connection failed when notifying subscribers, reason=" + e.getType());
		} catch (TException e) {
			WhisperLog.logError(TAG, "TException when calling back subscribers to notify properties changed.", e);
		} catch (Exception e) {
			WhisperLog.logError(TAG, "Exception when calling back subscribers to notify properties changed.");
		} finally {
			if (connector != null) {
				connector.closeConnection();
			}
		}

		return null;
	}
}
