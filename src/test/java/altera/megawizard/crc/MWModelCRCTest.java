package altera.megawizard.crc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.altera.entityinterfaces.elementclassext.IElementClassCoreInfo;
import com.altera.entityinterfaces.elementclassext.IElementClassDocumentationInfo;
import com.altera.entityinterfaces.moduleext.IModuleGenerateHDL;
import com.altera.librarianinterfaces.ICatalogCard;
import com.altera.sopclibrary.conan.Conan;

import java.util.List;

import org.junit.Test;

public class MWModelCRCTest {

	/** Creates the component as the host does: through the library initializer and its catalog item. */
	static MWModelCRC create() {
		Conan library = new Conan();
		new MWModelCRCLibraryInitializer().addToLibrary(library, null);
		return ((MWModelClassCRC) library.getItem("crc")).newInstance();
	}

	private List<String> arguments(MWModelCRC crc) {
		crc.setGenerationLanguage(IModuleGenerateHDL.HDLLanguage.VERILOG);
		return crc.getIPTBRuntimeArguments("crc");
	}

	@Test
	public void libraryCreatesComponentWithDefaultsAndExtensions() {
		Conan library = new Conan();
		new MWModelCRCLibraryInitializer().addToLibrary(library, null);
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
			assertFalse(arg, arg.endsWith(":null"));
		}
		assertNotNull(crc.getElementClass().getExtension(IElementClassCoreInfo.class));
		assertNotNull(crc.getElementClass().getExtension(IElementClassDocumentationInfo.class));
	}
}
