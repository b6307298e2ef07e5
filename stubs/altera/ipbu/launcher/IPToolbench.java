/*
 * Stand-in for the host program's HDL generator IPToolbench, which is not rebuilt. A run reads its
 * arguments (-wizard, -parameterization.NAME:VALUE pairs, other flags and the output file), reports
 * them and what is missing, and ends with terminate(4) when nothing is missing, else terminate(1).
 * The run ends, terminate included, before iptb_service_main returns. It writes no HDL.
 */
package altera.ipbu.launcher;

import java.util.ArrayList;
import java.util.List;

public class IPToolbench {
	private static final int PASS_EXITCODE = 4;
	private static final int FAIL_EXITCODE = 1;

	private final String[] args;
	private final IPToolbenchController controller;

	private IPToolbench(String[] args, IPToolbenchController controller) {
		this.args = args;
		this.controller = controller;
	}

	public static IPToolbench iptb_service_main(String[] args, IPToolbenchController controller) {
		IPToolbench iptb = new IPToolbench(args, controller);
		iptb.run();
		return iptb;
	}

	private void run() {
		String wizard = null;
		String outputFile = null;
		List<String> missing = new ArrayList<String>();
		for (String arg : args) {
			if (arg.startsWith("-wizard:")) {
				wizard = arg.substring("-wizard:".length());
			} else if (arg.startsWith("-parameterization.")) {
				String pair = arg.substring("-parameterization.".length());
				String name = pair.substring(0, pair.indexOf(':'));
				String value = pair.substring(pair.indexOf(':') + 1);
				report("parameter " + name + " = " + value);
				if (value.equals("null")) {
					missing.add("value of parameter " + name);
				}
			} else if (arg.startsWith("-")) {
				report("option " + arg);
			} else {
				outputFile = arg;
			}
		}
		report("output file " + outputFile);
		if (wizard == null || wizard.isEmpty()) {
			missing.add("-wizard");
		}
		if (outputFile == null || !(outputFile.endsWith(".v") || outputFile.endsWith(".vhd"))) {
			missing.add("an output file ending in .v or .vhd");
		}
		for (String what : missing) {
			report("missing " + what);
		}
		controller.terminate(missing.isEmpty() ? PASS_EXITCODE : FAIL_EXITCODE);
	}

	private void report(String message) {
		if (controller instanceof IPToolbenchGenerationMsg) {
			((IPToolbenchGenerationMsg) controller).receiveGenerateTimeMessages(message);
		}
	}
}
