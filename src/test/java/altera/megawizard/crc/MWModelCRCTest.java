/*
 * Tests MWModelCRC built as the host builds it, through the library initializer and the "crc"
 * catalog item. The tests cover defaults, parameters set by name, validation's resets and
 * warnings, and derived values such as latency text, generator equation, polynomial order and
 * start value. They also cover control enable state, errors for illegal choices and the wizard
 * page. createWith sets parameters from name/value pairs, texts filters the logged messages by
 * level, and arguments renders the Verilog argument list that GenerateHDLTest also uses.
 */
package altera.megawizard.crc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.altera.entityinterfaces.elementclassext.IElementClassCoreInfo;
import com.altera.entityinterfaces.elementclassext.IElementClassDocumentationInfo;
import com.altera.entityinterfaces.message.EMessageLevel;
import com.altera.entityinterfaces.message.IMessageLogger;
import com.altera.entityinterfaces.moduleext.IModuleGenerateHDL;
import com.altera.entityinterfaces.moduleext.megawizard.IMegaWizard;
import com.altera.librarianinterfaces.ICatalogCard;
import com.altera.sopclibrary.conan.Conan;
import com.altera.sopcmodel.util.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MWModelCRCTest {
	/**
	 * Collects every message a test logs. Tests that check several cases clear it in between, so
	 * each set of warnings is read from index 0.
	 */
	private final List<Message> messages = new ArrayList<Message>();
	private final IMessageLogger logger = messages::add;

	/** Creates the component as the host does: through the library initializer and its catalog item. */
	static MWModelCRC create() {
		Conan library = new Conan();
		new MWModelCRCLibraryInitializer().addToLibrary(library, null);
		// The catalog item is cast to MWModelClassCRC so newInstance returns the concrete
		// component.
		return ((MWModelClassCRC) library.getItem("crc")).newInstance();
	}

	/**
	 * Takes an even number of strings as name, value pairs, for example ("p_lanes", "2"); each
	 * value is set through the parameter's descriptor.
	 */
	private MWModelCRC createWith(String... nameValues) {
		MWModelCRC crc = create();
		for (int i = 0; i < nameValues.length; i += 2) {
			crc.getParameterDescriptor(nameValues[i]).setValue(nameValues[i + 1]);
		}
		return crc;
	}

	private List<String> texts(EMessageLevel level) {
		List<String> texts = new ArrayList<String>();
		for (Message m : messages) {
			if (m.getLevel() == level) {
				texts.add(m.getProblemDescription());
			}
		}
		return texts;
	}

	/**
	 * Sets the language to Verilog on the component before asking for arguments, so calling it
	 * changes the component's state.
	 */
	static List<String> arguments(MWModelCRC crc) {
		crc.setGenerationLanguage(IModuleGenerateHDL.HDLLanguage.VERILOG);
		return crc.getIPTBRuntimeArguments("crc");
	}

	@Test
	public void libraryCreatesComponentWithDefaultsAndExtensions() {
		Conan library = new Conan();
		new MWModelCRCLibraryInitializer().addToLibrary(library, null);
		// The library registered here holds the crc card as its first item.
		ICatalogCard card = library.getItems().get(0);
		assertEquals("crc 10.0 [Communication] {INTERNAL_COMPONENT=true}",
				card.getName() + " " + card.getVersion() + " " + card.getCategories() + " " + card.getTags());

		MWModelCRC crc = create();
		assertEquals("CRC-32", crc.getG_genname());
		assertEquals(32, crc.getP_wordsize());
		assertEquals(4, crc.getP_lanes());
		List<String> args = arguments(crc);
		assertTrue(args.contains("-parameterization.p_lanes:4"));
		for (String arg : args) {
			// Every parameter must reach the argument list with a value; none may be unset.
			assertFalse(arg, arg.endsWith(":null"));
		}
		assertNotNull(crc.getElementClass().getExtension(IElementClassCoreInfo.class));
		assertNotNull(crc.getElementClass().getExtension(IElementClassDocumentationInfo.class));
	}

	@Test
	public void parametersSetAndValidated() {
		MWModelCRC crc = createWith("g_genname", "CRC-16-CCITT", "g_datapath", "16 bits", "p_lanes", "2", "p_crccheck", "true");
		// CRC-16-CCITT with a 16-bit datapath and 2 lanes is a consistent choice, so validation
		// passes with no warnings.
		assertTrue(crc.validateSelf(logger));
		assertEquals("[]", texts(EMessageLevel.Warning).toString());
		// With the default all-ones start value, the start value follows the 16-bit polynomial:
		// 0xFFFF.
		assertEquals("0xFFFF", crc.getP_initvalue());
		assertTrue(arguments(crc).containsAll(List.of("-parameterization.p_wordsize:16", "-parameterization.p_lanes:2",
				"-parameterization.p_crccheck:1", "-parameterization.p_generator:1_0001_0000_0010_0001")));
	}

	@Test
	public void lanesResetToDatapath() {
		// 16 lanes cannot fit an 8-bit datapath, so validation resets the lanes to 8 with a
		// warning.
		MWModelCRC crc = createWith("g_datapath", "8 bits", "p_lanes", "16");
		crc.validateSelf(logger);
		assertEquals(8, crc.getP_lanes());
		assertTrue(texts(EMessageLevel.Warning).get(0).startsWith("Datapath must be a multiple of symbols per word"));
		assertTrue(arguments(crc).contains("-parameterization.p_lanes:8"));
	}

	@Test
	public void startValueResetWhenNotHexOrTooLong() {
		// "0xG1" is not hex, so with CRC-32 the start value resets to all ones, 0xFFFFFFFF.
		MWModelCRC crc = createWith("g_use_all_ones", "false", "p_initvalue", "0xG1");
		crc.validateSelf(logger);
		assertEquals("0xFFFFFFFF", crc.getP_initvalue());
		assertTrue(texts(EMessageLevel.Warning).get(0).startsWith("Starting value must be a hexadecimal value"));

		messages.clear();
		// "1ffff" has 17 bits, one more than the 16-bit polynomial allows, so it resets to 0xFFFF.
		crc = createWith("g_use_all_ones", "false", "g_genname", "CRC-16-ANSI", "p_initvalue", "1ffff");
		crc.validateSelf(logger);
		assertEquals("0xFFFF", crc.getP_initvalue());
		assertTrue(texts(EMessageLevel.Warning).get(0).startsWith("Too many bits in starting value"));

		messages.clear();
		crc = createWith("g_use_all_ones", "false", "g_genname", "CRC-16-ANSI", "p_initvalue", "0x1d0f");
		crc.validateSelf(logger);
		// A valid value is kept in upper case with its 0x prefix, and the field stays enabled
		// because all-ones is off.
		assertEquals("0x1D0F", crc.getP_initvalue());
		assertTrue(crc.getParameterDescriptor("p_initvalue").isEnabled());
		assertEquals("[]", texts(EMessageLevel.Warning).toString());
	}

	@Test
	public void allOnesStartValueFollowsPolynomial() {
		// With all-ones on by default, a typed start value is overwritten by all ones for the
		// polynomial's order and the field is disabled. Changing to CRC-32 widens it to eight F
		// digits.
		MWModelCRC crc = createWith("g_genname", "CRC-16-CCITT", "p_initvalue", "0x1234");
		crc.validateSelf(logger);
		assertEquals("0xFFFF", crc.getP_initvalue());
		assertFalse(crc.getParameterDescriptor("p_initvalue").isEnabled());
		crc.setG_genname("CRC-32");
		crc.validateSelf(logger);
		assertEquals("0xFFFFFFFF", crc.getP_initvalue());
	}

	@Test
	public void startOffsetAndChannelsReset() {
		// With an 8-bit datapath, offset 8 resets to 0 and 101 channels resets to 1, giving one
		// warning each.
		MWModelCRC crc = createWith("g_datapath", "8 bits", "p_start_offset", "8", "p_channels", "101");
		crc.validateSelf(logger);
		assertEquals(0, crc.getP_start_offset());
		assertEquals(1, crc.getP_channels());
		assertEquals(2, texts(EMessageLevel.Warning).size());
		assertTrue(arguments(crc).containsAll(List.of("-parameterization.p_start_offset:0", "-parameterization.p_channels:1")));

		// Offset 4 and 100 channels stay as set, so both lie within the allowed limits.
		crc = createWith("g_datapath", "8 bits", "p_start_offset", "4", "p_channels", "100");
		crc.validateSelf(logger);
		assertEquals(4, crc.getP_start_offset());
		assertEquals(100, crc.getP_channels());
	}

	@Test
	public void latencyFollowsSettings() {
		// The latency text tracks settings at once, without validation: default 4, speed
		// optimisation 5, CRC check 3. Turning the check off with one lane and no input buffer
		// gives 2.
		MWModelCRC crc = create();
		assertEquals("endofpacket to crcvalid latency:  4", crc.getG_latency_msg());
		crc.getParameterDescriptor("g_optimize").setValue("speed");
		assertEquals("endofpacket to crcvalid latency:  5", crc.getG_latency_msg());
		crc.setP_crccheck(true);
		assertEquals("endofpacket to crcvalid latency:  3", crc.getG_latency_msg());
		crc.setP_crccheck(false);
		crc.setP_lanes(1);
		crc.setP_inbuff(false);
		assertEquals("endofpacket to crcvalid latency:  2", crc.getG_latency_msg());
	}

	@Test
	public void equationAndOrderOfEachGenerator() {
		MWModelCRC crc = create();
		// genOrder is the polynomial's highest power: 32 for CRC-32 and 16 for the 16-bit ones.
		assertEquals(32, crc.genOrder);
		assertTrue(crc.getG_geneqn().startsWith("<html>g(x)=x<sup>32</sup>+x<sup>26</sup>+"));
		assertTrue(crc.getG_geneqn().endsWith("+x<sup>2</sup>+x+1"));
		crc.setG_genname("CRC-16-ANSI");
		assertEquals("<html>g(x)=x<sup>16</sup>+x<sup>15</sup>+x<sup>2</sup>+1", crc.getG_geneqn());
		assertEquals(16, crc.genOrder);
		crc.setG_genname("CRC-16-CCITT");
		assertEquals("<html>g(x)=x<sup>16</sup>+x<sup>12</sup>+x<sup>5</sup>+1", crc.getG_geneqn());
		assertEquals("1_0001_0000_0010_0001", crc.getP_generator());
	}

	@Test
	public void crcCheckModeDisablesChecksumControlsAndBitOrderIsExplained() {
		// In the second mode, the reverse, negate and bit-swap explanation controls are disabled.
		MWModelCRC crc = createWith(CrcEnum.MODE_PARAM.toString(), CrcEnum.MODE_PARAM_LABEL2_VALUE.toString());
		crc.validateSelf(logger);
		for (String name : new String[] { "p_reverse", "g_negate_checksum", "g_bit_swp_expl" }) {
			assertFalse(name, crc.getParameterDescriptor(name).isEnabled());
		}
		crc.getParameterDescriptor(CrcEnum.MODE_PARAM.toString()).setValue(CrcEnum.MODE_PARAM_LABEL1_VALUE.toString());
		crc.setP_lsb(true);
		crc.setP_symbol_lsb(true);
		crc.setP_reverse(true);
		crc.validateSelf(logger);
		assertTrue(crc.getParameterDescriptor("p_reverse").isEnabled());
		// In the first mode, the three bit-order settings re-enable p_reverse, log two Info
		// messages and select the high-low bit swap explanation.
		assertEquals(2, texts(EMessageLevel.Info).size());
		assertEquals(CrcEnum.BIT_SWAP_HILO.toString(), crc.getG_bit_swp_expl());
	}

	@Test
	public void valueOutsideLegalChoicesFailsValidation() {
		// 3 lanes and a 24-bit datapath are not legal choices. Validation returns false with one
		// error per parameter, each showing "name: value".
		MWModelCRC crc = createWith("p_lanes", "3", "g_datapath", "24 bits");
		assertFalse(crc.validateSelf(logger));
		List<String> errors = texts(EMessageLevel.Error);
		assertEquals(2, errors.size());
		assertTrue(errors.toString(), errors.toString().contains("p_lanes: 3"));
		assertTrue(errors.toString().contains("g_datapath: 24 bits"));
	}

	@Test
	public void wizardPageBindsEveryControl() {
		MWModelCRC crc = create();
		String page = crc.getExtension(IMegaWizard.class).toString();
		assertTrue(page, page.contains("combo box \"Polynomial\" g_genname = CRC-32 (enabled), choices [CRC-32, CRC-16-ANSI, CRC-16-CCITT]"));
		assertTrue(page.contains("radio button \"Speed\" g_optimize = area (enabled), value speed of [area, speed]"));
		// Every CrcEnum key ending in _PARAM must name an existing parameter descriptor.
		for (CrcEnum key : CrcEnum.values()) {
			if (key.name().endsWith("_PARAM")) {
				assertNotNull(key.name(), crc.getParameterDescriptor(key.toString()));
			}
		}
	}
}
