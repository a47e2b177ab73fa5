/*
 * Boots the phone emulator at most once per JVM, headless and with an in-memory record store, so
 * tests can use MIDP images, record stores and connections. start has to run before the other
 * methods, and startMIDlet calls it itself. startMIDlet creates and starts a MIDlet under a
 * temporary thread context and reports the start to the emulator. destroyMIDlet tears the MIDlet
 * down, reports its end and clears the current MIDlet.
 */
package game;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

// Test support: the phone host (MicroEmulator) booted in this JVM, so that images, graphics,
// the record store and connections work, and a MIDlet can be started and stopped.
public final class Emu {
	/**
	 * Null until start has finished; it serves both as the started flag and as the emulator that
	 * later calls report to.
	 */
	private static Common common;

	public static synchronized void start() {
		// Together with synchronized, this check makes repeated or concurrent calls boot the
		// emulator only once.
		if (common != null) {
			return;
		}
		// Set before any device or AWT classes load, so that they run without a screen.
		System.setProperty("java.awt.headless", "true");
		final NoUiDisplayComponent display = new NoUiDisplayComponent();
		// The context supplies a display with no UI and J2SE input, display and fonts, loads
		// resources through Emu's class loader and refuses every platform request.
		EmulatorContext context = new EmulatorContext() {
			private InputMethod inputMethod = new J2SEInputMethod();
			private DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
			private FontManager fontManager = new J2SEFontManager();

			public DisplayComponent getDisplayComponent() {
				return display;
			}

			public InputMethod getDeviceInputMethod() {
				return inputMethod;
			}

			public DeviceDisplay getDeviceDisplay() {
				return deviceDisplay;
			}

			public FontManager getDeviceFontManager() {
				return fontManager;
			}

			public InputStream getResourceAsStream(String name) {
				return Emu.class.getResourceAsStream(name);
			}

			public boolean platformRequest(String url) {
				return false;
			}
		};
		common = new Common(context);
		// Makes common the emulator that static MIDletBridge calls reach, including the record
		// store lookup at the end of start.
		MIDletBridge.setMicroEmulator(common);
		Vector params = new Vector();
		params.addElement("--quiet");
		// Loads the emulator's default device description as a J2SEDevice, with the quiet flag as
		// the only parameter.
		common.initParams(params, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
		// Records live only in memory for the life of the JVM, so nothing a test saves is written
		// to disk.
		common.setRecordStoreManager(new MemoryRecordStoreManager());
		MIDletBridge.getRecordStoreManager().init(common);
	}

	public static MIDlet startMIDlet(Class type) throws Exception {
		start();
		// The MIDlet is constructed and started under a fresh thread context; finally clears it
		// even when the constructor or startApp throws.
		MIDletBridge.setThreadMIDletContext(new MIDletContext());
		try {
			MIDlet midlet = (MIDlet) type.newInstance();
			MIDletBridge.getMIDletAccess(midlet).startApp();
			common.notifyImplementationMIDletStart();
			return midlet;
		} finally {
			MIDletBridge.setThreadMIDletContext(null);
		}
	}

	public static void destroyMIDlet(MIDlet midlet) throws Exception {
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		// When the bridge has no access object for the MIDlet, destroyApp is skipped, but the
		// emulator is still told and the current MIDlet is still cleared.
		if (access != null) {
			access.destroyApp(true);
		}
		common.notifyImplementationMIDletDestroyed();
		MIDletBridge.setCurrentMIDlet(null);
	}

	public static DisplayAccess displayAccess(MIDlet midlet) {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}
}
