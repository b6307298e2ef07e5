/*
 * Registers the CRC wizard with the component library: each call to addToLibrary adds one new
 * MWModelClassCRC instance to the given library.
 */
package altera.megawizard.crc;

import com.altera.entityinterfaces.message.IMessageLogger;
import com.altera.sopclibrary.conan.Conan;
import com.altera.sopclibrary.library.ILibraryInitializer;

/**
 * Class to handle initialization of GUI components (Elements) belonging to This package.
 */
public class MWModelCRCLibraryInitializer implements ILibraryInitializer {

  public MWModelCRCLibraryInitializer() {
  }

  public void addToLibrary(Conan library, IMessageLogger logger) {
    addIElementClass(library);
  }

  private void addIElementClass(Conan library) {
    library.addItem(new MWModelClassCRC());
  }
}
