/*
 * Does the host netlist flow's part for one MVCModel: sets up the shared flow manager from
 * --top=NAME and --edit=true|false, then reads one call per line from standard input, such as
 * "addPort clk 0 1 clk", "addBusConnect data 7 0 0xFF", "getPort clk" or "serialize save", makes it
 * and prints the result or the exception's class and message.
 */
package altera.ipbu.flowbase.netlist.model;

import altera.ipbu.flowbase.flowmanager.FlowManager;
import altera.ipbu.flowbase.flowmanager.UserDataInterface;
import altera.ipbu.flowbase.netlist.NetlistPrivate;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;

public class NetlistExample {
	/**
	 * A plain string map that meets UserDataInterface, so serialize can write privates into it on
	 * save and read them on load. One instance lives for the whole run, so a later "serialize
	 * load" sees what an earlier "serialize save" stored.
	 */
	static class UserData extends HashMap<String, String> implements UserDataInterface {
	}

	/**
	 * Options are applied to the flow manager before the model is given it, so the top name and
	 * edit mode hold for every call that follows. Arguments not starting with --top= or --edit=
	 * are ignored.
	 */
	public static void main(String[] args) throws Exception {
		FlowManager flowManager = new FlowManager();
		for (String arg : args) {
			if (arg.startsWith("--top=")) {
				flowManager.setNetlistTop(arg.substring("--top=".length()));
			} else if (arg.startsWith("--edit=")) {
				flowManager.setEditMode(Boolean.parseBoolean(arg.substring("--edit=".length())));
			}
		}
		MVCModel model = new MVCModel();
		// The model reaches the flow manager only through this supplier, so it sees the same
		// instance the options were set on.
		model.setSharedObjects(() -> flowManager);
		model.setListener(() -> System.out.println("listener notified"));
		UserData userData = new UserData();

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Runs until standard input ends. Each line is trimmed and split on runs of whitespace, so
		// "getPort   clk" gives ["getPort", "clk"]; a blank line gives [""] and prints "unknown
		// call".
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			String[] a = line.trim().split("\\s+");
			try {
				Object result = call(model, userData, a);
				// Arrays such as the getPorts result print element by element; other results print
				// through toString.
				System.out.println(a[0] + ": " + (result instanceof Object[] ? Arrays.toString((Object[]) result) : result));
			} catch (Exception e) {
				// Any exception prints with the first word and the loop continues. That includes
				// bad numbers and too few words for the call, which surface as index errors.
				System.out.println(a[0] + ": " + e.getClass().getName() + ": " + e.getMessage());
			}
		}
	}

	private static Object call(MVCModel model, UserData userData, String[] a) throws Exception {
		// Fetched once before the switch. The cancellation calls act on this array, while cases
		// that change privates fetch them again to show the result.
		NetlistPrivate[] privates = model.m_baseModelPrivates.getPrivates();
		switch (a[0]) {
		case "addPort":
			// With five words the third number is the port type, as in "addPort clk 0 1 clk". With
			// six, the numbers are direction, hi and lo, as in "addPort data 0 7 0 data".
			if (a.length == 5) {
				model.addPort(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]), a[4]);
			} else {
				model.addPort(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), a[5]);
			}
			return "done";
		case "addWireConnect":
			model.addWireConnect(a[1], a[2]);
			return "done";
		case "addBusConnect":
			model.addBusConnect(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]), a[4]);
			return "done";
		case "getPort":
			// A missing name becomes "", which the model rejects with a NullPointerException.
			return model.getPort(a.length > 1 ? a[1] : "");
		case "getPorts":
			return model.getPorts();
		case "getConstant":
			return model.getConstant(a.length > 1 ? a[1] : "");
		case "addModifyPrivate":
			model.addModifyPrivate(new NetlistPrivate(a[1], a[2]));
			return model.m_baseModelPrivates.getPrivates();
		case "privates":
			return privates;
		case "serialize":
			// Any second word other than "save" loads. Save returns the filled map; load returns
			// the privates it produced.
			model.serialize(userData, a[1].equals("save") ? UserDataInterface.SAVE : UserDataInterface.LOAD, model.OBJBASE());
			return a[1].equals("save") ? userData : model.m_baseModelPrivates.getPrivates();
		case "restore":
			model.restore(userData, model.m_baseModelPrivates);
			return model.m_baseModelPrivates.getPrivates();
		case "setTopLevelWrapperName":
			model.setTopLevelWrapperName();
			return model.m_baseModelPrivates.getPrivates();
		case "getModuleName":
			return model.getModuleName();
		case "saveCancellationValues":
			ModelUtils.saveCancellationValues(privates);
			return ModelUtils.m_prevValuesMap;
		case "restoreParameterState":
			ModelUtils.restoreParameterState(privates);
			return model.m_baseModelPrivates.getPrivates();
		case "getIntegerRangeArray":
			// Arguments are start, end and step, so "getIntegerRangeArray 2 8 3" prints [2, 5, 8].
			return Arrays.toString(ModelUtils.getIntegerRangeArray(Integer.parseInt(a[1]), Long.parseLong(a[2]), Integer.parseInt(a[3])));
		default:
			return "unknown call";
		}
	}
}
