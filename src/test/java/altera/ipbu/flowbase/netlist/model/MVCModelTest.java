/*
 * Tests MVCModel with a FlowManager shared through setSharedObjects and a listener that counts
 * notifications. JUnit builds a new instance for each test, so every test starts with a new model,
 * manager and counter. The tests cover which ports addPort keeps, how connect values become
 * tie-offs or decimal values, and lookup errors. They also cover save and load of privates through
 * a map, cancellation through ModelUtils, and stepped integer ranges.
 */
package altera.ipbu.flowbase.netlist.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import altera.ipbu.flowbase.exceptions.EntryNotFoundException;
import altera.ipbu.flowbase.flowmanager.FlowManager;
import altera.ipbu.flowbase.flowmanager.UserDataInterface;
import altera.ipbu.flowbase.netlist.NetlistPort;
import altera.ipbu.flowbase.netlist.NetlistPrivate;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class MVCModelTest {
	static class UserData extends HashMap<String, String> implements UserDataInterface {
	}

	private final MVCModel model = new MVCModel();
	private final FlowManager flowManager = new FlowManager();
	/**
	 * Number of listener calls. The serialize test expects none for save and one for load.
	 */
	private int notified;

	public MVCModelTest() {
		model.setSharedObjects(() -> flowManager);
		model.setListener(() -> notified++);
	}

	/**
	 * Renders privates as "[name=value, ...]" for comparison as one string.
	 */
	private String privates() {
		return Arrays.toString(model.m_baseModelPrivates.getPrivates());
	}

	@Test
	public void portsAreAddedAndFoundByName() throws Exception {
		model.addPort("clk", 0, 1, "clk_in");
		model.addPort("data", 0, 7, 0, "data");
		// Both calls return normally, yet only two ports remain. So an inverted width (hi 0 < lo
		// 3) and an unknown type (5) are dropped rather than thrown.
		model.addPort("bad", 0, 0, 3, "bad");
		model.addPort("odd", 0, 5, "odd");
		NetlistPort[] ports = model.getPorts();
		assertEquals(2, ports.length);
		assertEquals(ports[1], model.getPort("data"));
		assertEquals("data", model.getPort("data").toString().split(" ")[0]);
		// Type 1 prints as clock because toString reads TYPES[type + 1]; a single-bit port shows
		// [0:0].
		assertEquals("clk wrapper clk_in direction 0 type clock [0:0]", model.getPort("clk").toString());
	}

	@Test
	public void connectValuesBecomeTieOffsAndDecimal() throws Exception {
		model.addWireConnect("low", "0x0");
		model.addWireConnect("high", "0x1F");
		model.addWireConnect("zero", "0");
		model.addBusConnect("bus", 7, 0, "0xFF");
		// hi 0 below lo 7 is an invalid width, so this port is dropped and four ports remain.
		model.addBusConnect("wrong", 0, 7, "1");
		assertEquals(4, model.getPorts().length);
		assertEquals("gnd", value(model.getPort("low")));
		assertEquals("vcc", value(model.getPort("high")));
		assertEquals("gnd", value(model.getPort("zero")));
		// Wire values map 0 and 0x0 to gnd and any nonzero value such as 0x1F to vcc. Bus values
		// are stored in decimal, so 0xFF becomes 255.
		assertEquals("255", value(model.getPort("bus")));
	}

	/**
	 * Returns the last word of toString, which is the value after " = " when one is set.
	 */
	private static String value(NetlistPort port) {
		String text = port.toString();
		return text.substring(text.lastIndexOf(' ') + 1);
	}

	@Test
	public void lookupsFailForMissingNames() {
		model.addPort("clk", 0, 1, "clk");
		// null and "" give a NullPointerException rather than EntryNotFoundException; only a real
		// unknown name gets the "not found" message.
		assertThrows(NullPointerException.class, () -> model.getPort(null));
		assertThrows(NullPointerException.class, () -> model.getPort(""));
		assertEquals("Port rst not found", assertThrows(EntryNotFoundException.class, () -> model.getPort("rst")).getMessage());
		assertEquals("Constant clk not found", assertThrows(EntryNotFoundException.class, () -> model.getConstant("clk")).getMessage());
	}

	@Test
	public void privatesAreSerializedAndRestored() throws Exception {
		flowManager.setNetlistTop("my_top");
		model.setTopLevelWrapperName();
		model.addModifyPrivate(new NetlistPrivate("p_mode", "fast"));
		UserData userData = new UserData();
		model.serialize(userData, UserDataInterface.SAVE, model.OBJBASE());
		assertEquals("my_top", userData.get("p_iptb_top"));
		// Saving writes the top name under p_iptb_top without notifying the listener.
		assertEquals(0, notified);

		model.addModifyPrivate(new NetlistPrivate("p_mode", "slow"));
		assertEquals("[p_iptb_top=my_top, p_mode=slow]", privates());
		model.serialize(userData, UserDataInterface.LOAD, model.OBJBASE());
		assertEquals("[p_iptb_top=my_top, p_mode=fast]", privates());
		// Loading replaces the later "slow" with the saved "fast" and notifies exactly once.
		assertEquals(1, notified);
	}

	@Test
	public void cancelPutsSavedValuesBack() {
		NetlistPrivate[] privates = model.m_baseModelPrivates.getPrivates();
		// Saves the values as they are now, with an empty top name; the saved map is static
		// ModelUtils state.
		ModelUtils.saveCancellationValues(privates);
		flowManager.setNetlistTop("changed");
		model.setTopLevelWrapperName();
		assertEquals("[p_iptb_top=changed]", privates());
		ModelUtils.restoreParameterState(privates);
		// Restoring writes the saved empty top name back over "changed" in the same array.
		assertEquals("[p_iptb_top=]", privates());
	}

	@Test
	public void integerRangeIsStepped() {
		// The end is inclusive, so 2 to 8 by 3 gives 2, 5, 8. A start past the end gives an empty
		// array.
		assertArrayEquals(new int[] { 2, 5, 8 }, ModelUtils.getIntegerRangeArray(2, 8, 3));
		assertArrayEquals(new int[0], ModelUtils.getIntegerRangeArray(9, 8, 1));
	}
}
