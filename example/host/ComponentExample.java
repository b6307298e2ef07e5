/*
 * Does the host program's part for the CRC component: loads the library, creates the component,
 * sets its parameters from name=value arguments, validates it, shows its wizard page and, given
 * --out=DIR --variation=NAME --language=verilog|vhdl (with optional --files=SYMBOL,REPORT,...
 * --simulation=true --project=NAME --projectdir=DIR --family=CYCLONE_III --quartus=DIR
 * --greybox=true), hands over the generation settings and asks for the HDL.
 */
package host;

import altera.megawizard.crc.MWModelCRCLibraryInitializer;

import com.altera.entityinterfaces.IElementClass;
import com.altera.entityinterfaces.IModule;
import com.altera.entityinterfaces.elementclassext.IElementClassCoreInfo;
import com.altera.entityinterfaces.elementclassext.IElementClassDocumentationInfo;
import com.altera.entityinterfaces.message.IMessageLogger;
import com.altera.entityinterfaces.moduleext.IDeviceFamily;
import com.altera.entityinterfaces.moduleext.IModuleGenerateHDL;
import com.altera.entityinterfaces.moduleext.ISetDeviceFamily;
import com.altera.entityinterfaces.moduleext.megawizard.IMegaWizard;
import com.altera.librarianinterfaces.ICatalogCard;
import com.altera.sopclibrary.conan.Conan;
import com.altera.sopcmodel.beanelement.BeanModule;
import com.altera.sopcmodel.ensemble.DeviceFamily;
import com.altera.sopcmodel.extensions.IModuleGenerateFromIPTB2;
import com.altera.sopcmodel.util.IModuleGenerateFromIPTB;
import com.altera.sopcmodel.util.ISetQuartusProjectInfo;
import com.altera.sopcmodel.util.ParameterDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works in two phases: it always builds, configures and validates the component, and it generates
 * only when --out is present. One logger reports messages for both phases.
 */
public class ComponentExample {
	public static void main(String[] args) {
		// A one-element array so the logger lambda can change it. Because of |=, one message whose
		// level is named Error keeps it true until it is reset before generation.
		final boolean[] failed = { false };
		IMessageLogger logger = message -> {
			failed[0] |= message.getLevel().name().equals("Error");
			System.out.println(message.getLevel() + " (" + message.getID() + "): " + message.getProblemDescription());
		};

		Conan library = new Conan();
		// Registration messages go through the same logger, so an error here is printed and sets
		// failed.
		new MWModelCRCLibraryInitializer().addToLibrary(library, logger);
		for (ICatalogCard card : library.getItems()) {
			System.out.println("card " + card.getName() + ": " + card.getDisplayName() + ", " + card.getDescription()
					+ ", version " + card.getVersion() + ", categories " + card.getCategories() + ", tags " + card.getTags());
		}

		// The "crc" item must exist once registration is done. The cast to BeanModule gives access
		// to parameter descriptors, extensions and property listeners.
		IModule component = library.getItem("crc").getObject(IElementClass.class).newInstance();
		BeanModule module = (BeanModule) component;
		System.out.println("element class " + module.getElementClass());
		System.out.println("  " + module.getElementClass().getExtension(IElementClassCoreInfo.class));
		System.out.println("  " + module.getElementClass().getExtension(IElementClassDocumentationInfo.class));
		// Prints every property change, so values set from arguments below, and any that
		// validation changes, show up with their old and new values.
		module.addPropertyChangeListener(event -> System.out.println(
				"changed " + event.getPropertyName() + ": " + event.getOldValue() + " -> " + event.getNewValue()));

		Map<String, String> options = new HashMap<String, String>();
		// Every argument needs an '='. "--out=build" stores out -> build. "p_lanes=2" sets the
		// p_lanes parameter directly, before validation runs.
		for (String arg : args) {
			int equals = arg.indexOf('=');
			if (arg.startsWith("--")) {
				options.put(arg.substring(2, equals), arg.substring(equals + 1));
			} else {
				module.getParameterDescriptor(arg.substring(0, equals)).setValue(arg.substring(equals + 1));
			}
		}

		System.out.println("validation " + (component.validateSelf(logger) ? "passed" : "failed"));
		// Parameters are printed after validation, so they show the values validation left in
		// place and which controls it disabled.
		for (ParameterDescriptor parameter : module.getParameterDescriptors()) {
			System.out.println(parameter.getName() + " = " + parameter.getValue() + (parameter.isEnabled() ? "" : " (disabled)"));
		}
		System.out.println(module.getExtension(IMegaWizard.class));

		if (options.containsKey("out")) {
			IModuleGenerateFromIPTB2 generator = module.getExtension(IModuleGenerateFromIPTB2.class);
			// --language and --variation must be given with --out. The language is upper-cased to
			// match the enum, so "vhdl" becomes VHDL.
			IModuleGenerateHDL.HDLLanguage language = IModuleGenerateHDL.HDLLanguage.valueOf(options.get("language").toUpperCase());
			generator.setGenerationLanguage(language);
			// The same directory serves as both destination paths.
			generator.setDestinationPaths(new File(options.get("out")), new File(options.get("out")));
			// Boolean.parseBoolean gives false for an absent option, so simulation output and
			// greybox are off unless asked for.
			generator.setSimulationOutput(Boolean.parseBoolean(options.get("simulation")), language);
			generator.enableGreybox(Boolean.parseBoolean(options.get("greybox")));
			if (options.containsKey("files")) {
				List<IModuleGenerateFromIPTB.EIPTBFileType> files = new ArrayList<IModuleGenerateFromIPTB.EIPTBFileType>();
				// Each comma-separated name must match an EIPTBFileType constant exactly, as in
				// SYMBOL,REPORT. Without --files, no file list is set.
				for (String file : options.get("files").split(",")) {
					files.add(IModuleGenerateFromIPTB.EIPTBFileType.valueOf(file));
				}
				generator.setFilesToGenerate(files);
			}
			ISetQuartusProjectInfo project = module.getExtension(ISetQuartusProjectInfo.class);
			// The project name is set even when --project is absent, in which case it is null.
			project.setProjectName(options.get("project"));
			if (options.containsKey("projectdir")) {
				project.setProjectDirectory(new File(options.get("projectdir")));
			}
			if (options.containsKey("quartus")) {
				project.setQuartusRootDir(new File(options.get("quartus")));
			}
			if (options.containsKey("family")) {
				// The family must be an EDeviceFamily constant name such as CYCLONE_III, turned
				// into a DeviceFamily object.
				module.getExtension(ISetDeviceFamily.class).setDeviceFamily(
						DeviceFamily.getDeviceFamily(IDeviceFamily.EDeviceFamily.valueOf(options.get("family"))));
			}
			// Cleared so that only errors logged during generation decide the reported result;
			// earlier validation errors do not count.
			failed[0] = false;
			generator.generateHDL(options.get("variation"), logger, null);
			System.out.println("generation " + (failed[0] ? "failed" : "passed"));
		}
	}
}
