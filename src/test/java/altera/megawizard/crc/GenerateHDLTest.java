/*
 * Tests HDL generation for MWModelCRC through its IModuleGenerateFromIPTB2 extension, and the
 * argument list that getIPTBRuntimeArguments builds. A logger appends messages to a list that
 * generate() turns into "Level text" strings. The tests check parameter reporting, file extensions
 * against language, file-type and project flags, and running without a host library or a logger.
 * They also check that a failing run is reported after a passing one, and that WaitingThread names
 * its messages.
 */
package altera.megawizard.crc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altera.entityinterfaces.message.EMessageLevel;
import com.altera.entityinterfaces.moduleext.IModuleGenerateHDL.HDLLanguage;
import com.altera.sopcmodel.beanelement.BeanElementClass;
import com.altera.sopcmodel.extensions.IModuleGenerateFromIPTB2;
import com.altera.sopcmodel.util.IModuleGenerateFromIPTB.EIPTBFileType;
import com.altera.sopcmodel.util.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class GenerateHDLTest {
	/**
	 * A path relative to the working directory; expected output files look like target/my_crc.v.
	 */
	private final File outputDir = new File("target");
	private final List<Message> messages = new ArrayList<Message>();

	/**
	 * Sets Verilog, uses one directory for both paths and the variation name my_crc. Its texts
	 * also hold any messages already in the list, such as those from an earlier validateSelf.
	 */
	private List<String> generate(MWModelCRC crc) {
		IModuleGenerateFromIPTB2 generator = crc.getExtension(IModuleGenerateFromIPTB2.class);
		generator.setGenerationLanguage(HDLLanguage.VERILOG);
		generator.setDestinationPaths(outputDir, outputDir);
		generator.generateHDL("my_crc", messages::add, null);
		List<String> texts = new ArrayList<String>();
		for (Message m : messages) {
			texts.add(m.getLevel() + " " + m.getProblemDescription());
		}
		return texts;
	}

	@Test
	public void generationPassesWithTheComponentsValues() {
		MWModelCRC crc = MWModelCRCTest.create();
		crc.setP_lanes(2);
		crc.validateSelf(messages::add);
		List<String> texts = generate(crc);
		// The first message must be the preparation notice, so nothing is logged before generation
		// starts.
		assertEquals("Info crc_compiler: preparing to generate...", texts.get(0));
		assertTrue(texts.contains("Info crc_compiler: parameter p_lanes = 2"));
		assertTrue(texts.contains("Info crc_compiler: parameter p_generator = 1_0000_0100_1100_0001_0001_1101_1011_0111"));
		assertTrue(texts.contains("Info crc_compiler: output file " + outputDir + File.separator + "my_crc.v"));
		// Passing the texts as the assertion message prints every logged message if an Error turns
		// up.
		assertFalse(texts.toString(), texts.toString().contains("Error"));
	}

	@Test
	public void fileExtensionFollowsLanguage() {
		MWModelCRC crc = MWModelCRCTest.create();
		crc.setDestinationPaths(outputDir, outputDir);
		crc.setGenerationLanguage(HDLLanguage.VHDL);
		// In VHDL a bare variation name gets .vhd, while a name already ending in .v keeps it.
		assertTrue(crc.getIPTBRuntimeArguments("my_crc").contains(outputDir + File.separator + "my_crc.vhd"));
		assertTrue(crc.getIPTBRuntimeArguments("my_crc.v").contains(outputDir + File.separator + "my_crc.v"));
		assertTrue(crc.getIPTBRuntimeArguments("my_crc").contains("-parameterization.p_cbx_hdl_language:vhdl"));
		crc.setSimulationOutput(true, HDLLanguage.VERILOG);
		List<String> args = crc.getIPTBRuntimeArguments("my_crc");
		// Simulation output in Verilog switches the HDL language argument to verilog and enables
		// simgen, yet the output file keeps the .vhd extension chosen earlier.
		assertTrue(args.containsAll(List.of("-simgen_enable.language:VERILOG", "-simgen_enable.enabled:1",
				"-parameterization.p_cbx_hdl_language:verilog", outputDir + File.separator + "my_crc.vhd")));
	}

	@Test
	public void selectedFilesBecomeFlags() {
		MWModelCRC crc = MWModelCRCTest.create();
		// No file flags appear until files are selected; after that, only the selected types
		// become flags.
		assertFalse(MWModelCRCTest.arguments(crc).contains("-symbol"));
		crc.setFilesToGenerate(List.of(EIPTBFileType.SYMBOL, EIPTBFileType.REPORT));
		List<String> args = MWModelCRCTest.arguments(crc);
		assertTrue(args.containsAll(List.of("-symbol", "-report")));
		assertFalse(args.contains("-blackbox") || args.contains("-component"));
	}

	@Test
	public void projectPathAndDeviceFamilyArguments() throws Exception {
		MWModelCRC crc = MWModelCRCTest.create();
		List<String> args = MWModelCRCTest.arguments(crc);
		// Without settings, the device family argument reads None and no project arguments are
		// present.
		assertTrue(args.contains("-devicefamily:None"));
		assertFalse(args.toString().contains("-projectpath") || args.toString().contains("-projectname"));
		crc.setProjectDirectory(new File("target/../src"));
		crc.setProjectName("proj");
		crc.setDeviceFamily(null);
		crc.setQuartusRootDir(new File("quartus"));
		args = MWModelCRCTest.arguments(crc);
		// The project directory is canonicalised with forward slashes, so target/../src becomes
		// the absolute path of src.
		assertTrue(args.contains("-projectpath:" + new File("src").getCanonicalPath().replace("\\", "/")));
		assertTrue(args.containsAll(List.of("-projectname:proj", "-quartus_rootdir:quartus")));
		// A null device family removes the argument altogether.
		assertFalse(args.toString().contains("-devicefamily"));
	}

	/**
	 * The timeout makes a hanging generation fail the test rather than stall the build.
	 */
	@Test(timeout = 10000)
	public void defaultsReachTheGeneratorWithoutTheHost() {
		// Built straight from BeanElementClass without the library, the defaults must still reach
		// the generator: no "= null" and no Error.
		List<String> texts = generate(new MWModelCRC(BeanElementClass.create(MWModelCRC.class)));
		assertTrue(texts.contains("Info crc_compiler: parameter p_lsb = 0"));
		assertFalse(texts.toString(), texts.toString().contains("= null") || texts.toString().contains("Error"));
	}

	@Test(timeout = 10000)
	public void failedRunIsReportedAsErrorAfterAPassingOne() {
		MWModelCRC crc = MWModelCRCTest.create();
		assertFalse(generate(crc).toString().contains("Error"));
		// Cleared so that only the second run's messages are checked.
		messages.clear();
		// This logger refuses the generator's messages, so the generator throws and never terminates.
		crc.generateHDL("my_crc", m -> {
			if (!messages.isEmpty() && m.getLevel() == EMessageLevel.Info) {
				throw new IllegalStateException("log closed");
			}
			messages.add(m);
		}, null);
		// The last message must report failure, so the passing first run leaves no state that
		// hides the second run's failure.
		assertEquals("crc_compiler: HDL generation failed", messages.get(messages.size() - 1).getProblemDescription());
	}

	@Test(timeout = 10000)
	public void generationRunsWithoutALogger() {
		MWModelCRC crc = MWModelCRCTest.create();
		crc.setGenerationLanguage(HDLLanguage.VERILOG);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The null logger is passed while standard output is captured. It is restored in finally
		// so later tests print normally even if generation throws.
		System.setOut(new PrintStream(printed));
		try {
			crc.generateHDL("my_crc", null, null);
		} finally {
			System.setOut(out);
		}
		assertFalse(printed.toString(), printed.toString().contains("Exception"));
	}

	@Test
	public void waitingThreadLogsGenerationMessagesUnderItsName() {
		WaitingThread thread = new WaitingThread(new String[0], messages::add);
		thread.receiveGenerateTimeMessages("done");
		// Messages received at generation time are logged with the thread's name and ": " in
		// front.
		assertEquals(thread.getName() + ": done", messages.get(0).getProblemDescription());
	}
}
