/*
 * Models a configurable CRC generator component: its fields hold the generator polynomial,
 * datapath width, lane count, start value, pipelining and bit-order options, and most p_ setters
 * fire a change event and also store a string form of the value in paramValues. validateSelf
 * corrects out-of-range settings with warnings and enables or disables dependent GUI controls.
 * genOrder, set as a side effect of toEqn, ties the chosen polynomial to the all-ones start value
 * and to the start-value length check. For generation, the host first supplies language, paths,
 * project and file choices through the setters; generateHDL then turns paramValues and those
 * settings into a command-line argument list and runs IPToolbench on a WaitingThread that it
 * joins. The worker's terminate callback writes iIPTBExitCode, which generateHDL compares with the
 * pass code after the join.
 */
package altera.megawizard.crc;

import altera.ipbu.launcher.IPToolbench;
import altera.ipbu.launcher.IPToolbenchController;
import altera.ipbu.launcher.IPToolbenchGenerationMsg;

import com.altera.entityinterfaces.IConnectionPoint;
import com.altera.entityinterfaces.IElementClass;
import com.altera.entityinterfaces.IModule;
import com.altera.entityinterfaces.IParameterDescriptor;
import com.altera.entityinterfaces.elementclassext.IElementClassCoreInfo;
import com.altera.entityinterfaces.elementclassext.IElementClassDocumentationInfo;
import com.altera.entityinterfaces.message.EMessageID;
import com.altera.entityinterfaces.message.EMessageLevel;
import com.altera.entityinterfaces.message.IMessageLogger;
import com.altera.entityinterfaces.moduleext.IDeviceFamily;
import com.altera.entityinterfaces.moduleext.IModuleGenerateHDL;
import com.altera.entityinterfaces.moduleext.IQuartusSynthLink;
import com.altera.entityinterfaces.moduleext.ISetDeviceFamily;
import com.altera.entityinterfaces.moduleext.megawizard.IMegaWizard;
import com.altera.megawizard2.html.MegaCoreDocumentationInfo;
import com.altera.megawizard2.html.MegaCoreInfo;
import com.altera.sopcmodel.beanelement.BeanElementAnnotation;
import com.altera.sopcmodel.beanelement.BeanElementClass;
import com.altera.sopcmodel.beanelement.BeanModule;
import com.altera.sopcmodel.ensemble.DeviceFamily;
import com.altera.sopcmodel.extensions.IModuleGenerateFromIPTB2;
import com.altera.sopcmodel.util.IModuleGenerateFromIPTB;
import com.altera.sopcmodel.util.ISetQuartusProjectInfo;
import com.altera.sopcmodel.util.Message;
import com.altera.sopcmodel.util.ParameterDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@BeanElementAnnotation.Name("crc")
@BeanElementAnnotation.DisplayName("Altera CRC Compiler")
@BeanElementAnnotation.Version("10.0")
public class MWModelCRC extends BeanModule implements IModule,
        ISetDeviceFamily, IModuleGenerateFromIPTB2, IModuleGenerateFromIPTB,
        ISetQuartusProjectInfo {

    String lastModifiedProperty = null;
    /**
     * When true, calculateLatency uses zero end-of-packet latency and setChecksumEnabled disables
     * the bit-swap and negate-checksum controls.
     */
    private boolean p_crccheck;

    /**
     * Datapath width in bits, parsed from g_datapath text such as "32 bits".
     */
    private int p_wordsize;

    /**
     * Symbols per word; validateSelf requires it to be no larger than p_wordsize and to divide it
     * evenly.
     */
    private int p_lanes;
    
    /**
     * p_inbuff, p_outbuff and p_fwdpipe each add one cycle to the latency computed by
     * calculateLatency.
     */
    private boolean p_inbuff;
    

    // Process the lower-order bit of each symbol first
    private boolean p_lsb;
    
    /**
     * When true, validateSelf logs an Info message that the lower-order symbol is processed first.
     */
    private boolean p_symbol_lsb;
    // Generator polynomial as a binary string of '0', '1' and '_' characters
    private String p_generator; 

    
    // Starting value, as a hex string
    private String p_initvalue;

    /**
     * setG_optimize sets p_fwdpipe and p_bckpipe together: both true for "speed", both false for
     * any other value.
     */
    private boolean p_fwdpipe;
    private boolean p_bckpipe;
    private boolean p_outbuff;

    // Selects BIT_SWAP_HILO instead of BIT_SWAP_HIHI
    private boolean p_reverse;

    /**
     * setG_negate_checksum keeps this flag equal to the inverse of g_negate_checksum.
     */
    private boolean p_true_output;
    
    /**
     * Bits to ignore at the start; validateSelf resets it to 0 when it exceeds p_wordsize - 1.
     */
    private int p_start_offset;

    /**
     * Number of CRC channels; validateSelf resets it to 1 when it falls outside 1..100.
     */
    private int p_channels;

    /**
     * Starts as the NONE family, so appendDeviceFamily emits a -devicefamily argument unless the
     * host sets this field to null.
     */
    private IDeviceFamily selectedDeviceFamily = DeviceFamily
            .getDeviceFamily(IDeviceFamily.EDeviceFamily.NONE);

    // ---------------------------------------------------------------------------------------------------------------------
    // UI Extra, used in GUI related operation
    // ---------------------------------------------------------------------------------------------------------------------
    private String g_datapath;
    private String g_optimize;
    /**
     * Drives p_true_output through its setter and is passed to the generator as 1 or 0.
     */
    private boolean g_negate_checksum;
    /**
     * When true, validateSelf overwrites the start value with all ones of the polynomial width and
     * disables the start-value control.
     */
    private boolean g_use_all_ones;
    /**
     * HTML polynomial formula produced by toEqn for the current generator name.
     */
    private String g_geneqn;
    private String g_genname;
    /**
     * The getter does not read this field; it derives the text from p_reverse.
     */
    private String g_bit_swp_expl;
    
    /**
     * The getter recomputes the message from the current settings instead of returning this field.
     */
    private String g_latency_msg;

    /**
     * Maps each generator name and also each generator vector to the vector, so a lookup succeeds
     * with either form of key.
     */
    private HashMap<String, String> genVectors;
    /**
     * Generator names in insertion order; init uses this order for the legal choices of g_genname.
     */
    private ArrayList<String> genNames;
    /**
     * Degree of the polynomial last handled by toEqn (32 for CRC-32, 16 for either CRC-16);
     * createAllOnes and checkInitValueLength depend on it.
     */
    int genOrder;

    /**
     * When null, getSimulationLanguage falls back to the generation language.
     */
    private IModuleGenerateHDL.HDLLanguage simulationLanguage;

    protected Thread m_workerThread = null;

    private IModuleGenerateHDL.HDLLanguage language;
    private File reportDir;
    private File outputDir;
    /**
     * Emitted as -simgen_enable.enabled and -greybox.gb_enabled by addPluginsParameters.
     */
    private boolean genSimulationModel = false;
    private boolean genGreybox = false;
    

    // List of files (outputs) to generate
    private Collection<IModuleGenerateFromIPTB.EIPTBFileType> selectedFiles;

    // Parameter values passed to the generator
    private HashMap<String, String> paramValues = new HashMap<String, String>();
    /**
     * Order in which addPluginsParameters emits -parameterization arguments; each name is looked
     * up in paramValues.
     */
    private String[] paramNames = new String[] { "p_wordsize", "p_crccheck",
            "p_inbuff", "p_outbuff", "p_lanes", "p_fwdpipe", "p_initvalue",
            "p_bckpipe", "p_generator", "p_lsb", "p_symbol_lsb", "p_true_output",
            "p_reverse", "p_start_offset", "p_channels" };

    // Quartus root directory
    private File fQuartusRootDir = null;

    // ---------------------------------------------------------------------------------------------------------------------
    // Generation settings
    // ---------------------------------------------------------------------------------------------------------------------

    String corename   = "crc_compiler";
    String iptbdir;
    String iptbVer;
    /**
     * Written by WaitingThread.terminate on the worker thread and read by generateHDL after the
     * join; any value other than IPTB_GENERATION_PASS_EXITCODE is reported as a failure.
     */
    private int iIPTBExitCode = 0;

    /**
     * addPluginsParameters emits the simulation language for p_cbx_hdl_language, not this field.
     */
    private String p_cbx_hdl_language;
    private String projectName;

    private File projectDir = null;

    public String getG_geneqn() {
        return g_geneqn;
    }

    /**
     * Like the other setters here, it saves the old value before assigning so the change event can
     * carry both old and new values.
     */
    public void setG_geneqn(String g_geneqn) {
        Object temp = this.g_geneqn;
        this.g_geneqn = g_geneqn;
        fireChangeEvent("g_geneqn", temp, this.g_geneqn);
    }

    /**
     * setupGenerators must run first because toEqn and the genVectors lookup below read the
     * generator map. Every parameter the generator receives is assigned through its setter here
     * (the pipe flags through setG_optimize), so each enters paramValues at once.
     */
    public MWModelCRC(BeanElementClass elementClass) {
        super(elementClass);


        // add the generators...
        setupGenerators();

        setP_crccheck(false);
        this.p_fwdpipe = false;
        this.p_bckpipe = false;
        setP_inbuff(true);
        setP_lsb(false);
        setP_symbol_lsb(false);
        setP_outbuff(true);
        setP_reverse(false);
        setP_true_output(false);

        setP_lanes(4);

        // parseDatapath takes the text before the first space, so "32 bits" gives 32.
        this.g_datapath = defaultWordSize32; 
        setP_wordsize(parseDatapath(this.g_datapath)); //32;

        this.g_genname = defaultGeneratorCrc32;
        // toEqn also sets genOrder, here to 32, which the all-ones and length checks use later.
        this.g_geneqn = toEqn(this.g_genname);
        setP_generator(genVectors.get(g_genname));
        
        // Eight F digits are the all-ones value for the 32-degree CRC-32 polynomial, the same text
        // createAllOnes(33) returns.
        setP_initvalue("0xFFFFFFFF");
        this.g_use_all_ones = true;
        this.setG_optimize("area");
        this.g_negate_checksum = true;

        // HDL language for generation
        this.p_cbx_hdl_language = "verilog";

        this.g_bit_swp_expl = CrcEnum.BIT_SWAP_HIHI.toString();
        // With the defaults (no CRC check, 4 lanes, input and output buffers on, forward pipe off)
        // the latency is 1 + 1 + 0 + 2 = 4.
        this.g_latency_msg = createLatencyMsg();

        setP_start_offset(0);

        setP_channels(1);
    }
    
	/**
	 * Used by the g_latency_msg getter, so the message always reflects the current settings.
	 */
	private String createLatencyMsg() {
		int latency = calculateLatency();
		return "endofpacket to crcvalid latency:  " + Integer.toString(latency);
	}

	/**
	 * Adds one cycle for each enabled input buffer, output buffer and forward pipe, plus the
	 * end-of-packet latency. That part is 0 in CRC-check mode or with one lane; otherwise it is 1
	 * plus one for each registered stage of the binary lane reduction.
	 */
	private int calculateLatency() {
		int eopLatency = 0;
		
	    if (p_crccheck) {	//crc_check
	        eopLatency = 0;
	      
	    } else {
	    	// With one lane there is no empty-lane computation, so eopLatency stays 0.
	    	if ( getP_lanes() > 1 ) { 	//>1 lane, then compute_eop_lane
		        eopLatency++;
		        
		        // ceiling of log2(lanes)
		        int p_mty_width = 0;
		        // Smallest width with 2^width >= lanes: 4 lanes gives 2 (1<4, 2<4, 4 stops), 5
		        // lanes gives 3.
		        for (; ((1 << p_mty_width) < (getP_lanes())); (p_mty_width)++);

		        
		        // calculate each eop_lane latency
		        for ( int i=0; i < p_mty_width; i++ ) {
		        	// Example: 4 lanes without forward pipelining checks stages 0 and 1; only
		        	// stage 0 is registered, so eopLatency becomes 2.
		        	if(isResidueRegistered(i)) {
		        		eopLatency++;
		        	}
		        }
		    }

	    }
	    
        // Each enabled buffer or pipe stage adds exactly one cycle.
        return (p_inbuff ? 1 : 0)
  			  	+ (p_outbuff ? 1 : 0)
  			  	+ (p_fwdpipe ? 1 : 0)
			    + eopLatency;

	}
	
    /**
     * Tells whether the residue at the given stage of the binary reduction
     * over the lanes is registered.
     * @param stage depth of binary reduction (based on lanes)
     * @return true if it should be registered, false it is wired
     */
    private boolean isResidueRegistered(int stage) {
        // With forward pipelining, even stages (0, 2, 4, ...) are registered; without it, every
        // third stage (0, 3, 6, ...) is registered.
        if (isP_fwdpipe()) {  
            // -- Forwarding Pipelined CRC -- 
            // registered in alternate stages only
            return ((stage + 1)%2 != 0);    
        }
        else {
            if ( stage%3 == 0){
            	return true;
            }
            return false;
        }
    }


    /**
     * Vectors list polynomial coefficients from the highest power on the left to x^0 on the right;
     * '_' only groups digits and toEqn skips it. The 33-digit CRC-32 vector gives degree 32, and
     * the 17-digit CRC-16 vectors give degree 16.
     */
    private void setupGenerators() {


        // polynomial and generator vector
        String genName = "CRC-32";
        String genVec = "1_0000_0100_1100_0001_0001_1101_1011_0111"; // 32 bits

        genNames = new ArrayList<String>(3);
        genVectors = new HashMap<String, String>();
        genNames.add(genName);
        genVectors.put(genName, genVec);

        // Registering the vector as its own key lets genVectors.get and toEqn accept a vector as
        // well as a name.
        genVectors.put(genVec, genVec);
        // polynomial and generator vector
        genName = "CRC-16-ANSI";
        genVec = "1_1000_0000_0000_0101";

        genNames.add(genName);
        genVectors.put(genName, genVec);

        genVectors.put(genVec, genVec);
        // polynomial and generator vector
        genName = "CRC-16-CCITT";
        genVec = "1_0001_0000_0010_0001";

        genNames.add(genName);
        genVectors.put(genName, genVec);

        genVectors.put(genVec, genVec);
    }

    /**
     * Walks the vector from its rightmost character (x^0) leftward, counting powers on '0' and '1'
     * and ignoring other characters; each '1' is prepended as a term. Example: CRC-16-CCITT has
     * ones at powers 0, 5, 12 and 16, giving
     * "<html>g(x)=x<sup>16</sup>+x<sup>12</sup>+x<sup>5</sup>+1" and genOrder 16.
     */
    private String toEqn(String genName) {

        // Seed text for the formula; a '1' at power 0 replaces it with "1" before higher terms are
        // prepended.
        String genEqn = "</html>";

        String genVec = genVectors.get(genName);
        // An unknown name is reported on standard error, and genVec.length() below then throws
        // NullPointerException.
        if (genVec == null) {
            System.err.println("Generator name " + g_genname
                    + " is not defined");
        }

        int pos = genVec.length() - 1;
        int power = 0;
        String plus = "";

        for (; pos >= 0; pos--) {
            char c = genVec.charAt(pos);
            if (c == '1') {
                if (power == 0) {
                    genEqn = "1";
                } else if (power == 1) {
                    genEqn = "x+" + genEqn;
                } else {
                    genEqn = "x<sup>" + Integer.toString(power) + "</sup>+"
                            + genEqn;
                }
                power++;
            } else if (c == '0') {
                power++;
            }
        }
        genEqn = "<html>g(x)=" + genEqn;

        // power ends one past the highest position read, so the degree is power - 1.
        genOrder = power - 1;
        return genEqn;
    }
    
    public boolean isG_negate_checksum() {
        return g_negate_checksum;
    }

    /**
     * Two change events fire: one for g_negate_checksum and one from setP_true_output for the
     * inverted flag.
     */
    public void setG_negate_checksum(boolean g_negate_checksum) {
        Object temp = this.g_negate_checksum;
        this.g_negate_checksum = g_negate_checksum;
        fireChangeEvent("g_negate_checksum", temp, this.g_negate_checksum);
        setP_true_output(!g_negate_checksum);
    }

    /**
     * The body is empty, so every debug call in this class has no effect.
     */
    private void debug(String msg) {
    }

    /**
     * Fills the legal choices for the datapath descriptor (powers of two from 1 to 512 bits, in
     * the "N bits" form parseDatapath reads) and for the generator-name descriptor.
     */
    public void init() {

        // Setup the legal datapath ranges

        List<IParameterDescriptor.Range> ranges = new Vector<IParameterDescriptor.Range>();

        ParameterDescriptor param_wordsize = getParameterDescriptor(CrcEnum.DATA_PATH_PARAM.toString());

        ranges.add(new ParameterDescriptor.Range("1 bit", "1 bit"));
        ranges.add(new ParameterDescriptor.Range("2 bits", "2 bits"));
        ranges.add(new ParameterDescriptor.Range("4 bits", "4 bits"));
        ranges.add(new ParameterDescriptor.Range("8 bits", "8 bits"));
        ranges.add(new ParameterDescriptor.Range("16 bits", "16 bits"));
        ranges.add(new ParameterDescriptor.Range("32 bits", "32 bits"));
        ranges.add(new ParameterDescriptor.Range("64 bits", "64 bits"));
        ranges.add(new ParameterDescriptor.Range("128 bits", "128 bits"));
        ranges.add(new ParameterDescriptor.Range("256 bits", "256 bits"));
        ranges.add(new ParameterDescriptor.Range("512 bits", "512 bits"));

        param_wordsize.setLegalRanges(ranges);

        ParameterDescriptor param_generator = getParameterDescriptor("g_genname");
        ranges = new Vector<IParameterDescriptor.Range>();

        // Choices follow genNames order, so vectors registered as self-keys in genVectors are not
        // offered.
        for (Iterator<String> gen = genNames.iterator(); gen.hasNext();) {
            String genName = gen.next();
            String genVec = genVectors.get(genName);
            ranges
                    .add(new ParameterDescriptor.Range(genName, genName));
        }

        param_generator.setLegalRanges(ranges);
        
        getParameterDescriptor("p_lanes");
    }
 
    public void customizeParameterDescriptors(
            Map<String, ParameterDescriptor> parameterDescriptorMap) {

    }

    /**
     * Returns a new empty list, so the module contributes no connection points.
     */
    public List<IConnectionPoint> elaborate() {
        return new ArrayList<IConnectionPoint>();

    }

    /**
     * The returned result comes only from the range validation; each correction below logs a
     * Warning, changes the field and still lets validation pass.
     */
    public boolean validateSelf(IMessageLogger logger) {
        boolean result = true;

        result &= validateAllParameterRanges(logger);

        debug("validate");
        
        // Runs before the checks below; setUseAllOnes may replace p_initvalue, so the hex checks
        // then test the all-ones value.
        setChecksumEnabled(isP_crccheck());
        setUseAllOnes(isG_use_all_ones());
        
        // For the IntChoice values both numbers are powers of two, so this holds only when p_lanes
        // exceeds p_wordsize; then p_lanes % p_wordsize is 0 and p_lanes becomes p_wordsize (8-bit
        // datapath with 16 lanes gives 8 lanes).
        if ((p_lanes > p_wordsize) || (p_wordsize % p_lanes != 0)) {
            Message m = Message.create(EMessageID.ValidationRelated);
            m.setLevel(EMessageLevel.Warning);
            m
                    .setProblemDescription("Datapath must be a multiple of symbols per word. Symbols per word has been reset to a legal value");
            logger.receiveMessage(m);
            debug("fixing symbols per word");
            if (p_lanes % p_wordsize != 0) {
                p_lanes -= p_lanes % p_wordsize;
            } else {
                p_lanes = p_wordsize;
            }
            // The field was changed directly, so paramValues must be updated here to keep the
            // generator arguments in step.
            paramValues.put("p_lanes", Integer.toString(p_lanes));
        }
        
        // An invalid string makes parseHexString return the all-ones value for the current
        // polynomial, for example "0xFFFF" for a CRC-16.
        if (!isValidHexString(p_initvalue)) {
            Message m = Message.create(EMessageID.ValidationRelated);
            m.setLevel(EMessageLevel.Warning);
            m.setProblemDescription("Starting value must be a hexadecimal value. It has been reset to a legal value");
            logger.receiveMessage(m);
            this.p_initvalue = parseHexString(this.p_initvalue);
        } 
            
        // Runs on the value as it stands after the hex check; a string that is too long for
        // genOrder is replaced by the all-ones value.
        if (!checkInitValueLength(this.p_initvalue)) {
            Message m = Message.create(EMessageID.ValidationRelated);
            m.setLevel(EMessageLevel.Warning);
            m.setProblemDescription("Too many bits in starting value. It has been reset to a legal value");
            logger.receiveMessage(m);
            this.p_initvalue = parseHexString(this.p_initvalue);
        }
        
        // Written unconditionally because the corrections above assign the field without the
        // setter.
        paramValues.put("p_initvalue", p_initvalue);

        // Example: a 16-bit offset on an 8-bit datapath exceeds 7 and is reset to 0.
        if (p_start_offset > (p_wordsize - 1)) {
            Message m = Message.create(EMessageID.ValidationRelated);
            m.setLevel(EMessageLevel.Warning);
            m.setProblemDescription("The number of bits to ignore is more than or equal to the total word size (datapath). It has been reset to a legal value.");
            logger.receiveMessage(m);
            this.p_start_offset = 0;
            paramValues.put("p_start_offset", Integer.toString(p_start_offset));
        }
        // Accepted range is 1 to 100 inclusive; anything else becomes 1.
        if ((this.p_channels < 1) || (this.p_channels > 100)) {
            Message m = Message.create(EMessageID.ValidationRelated);
            m.setLevel(EMessageLevel.Warning);
            m.setProblemDescription("The number of CRC channels must be between 1 and 100. It has been reset to a legal value.");
            logger.receiveMessage(m);
            this.p_channels = 1;
            paramValues.put("p_channels", Integer.toString(p_channels));
        }
        
        // Info messages only; p_lsb and p_symbol_lsb are not changed here.
        if (p_lsb){
        	
            Message m = Message.create(EMessageID.ValidationRelated);
            m.setLevel(EMessageLevel.Info);
            m.setProblemDescription("Process lower-order bit in each symbol first. For example, datapath of 2 symbols \"abcd efgh\", will be processed as \"dcba hgfe\"");
            logger.receiveMessage(m);
        }
        
        if (p_symbol_lsb){
        	
            Message m = Message.create(EMessageID.ValidationRelated);
            m.setLevel(EMessageLevel.Info);
            m.setProblemDescription("Process lower-order symbol first. For example, datapath of 2 symbols \"abcd efgh\", will be processed as \"efgh abcd\"");
            logger.receiveMessage(m);
        }
        
        return result;
    }
    
    /**
     * When the option is on, the start value becomes all ones of the CRC width and the control is
     * disabled; when it is off, the current value is kept and the control is enabled.
     */
    private void setUseAllOnes(boolean useAllOnes){
        ParameterDescriptor ctrl = getParameterDescriptor(CrcEnum.INIT_VALUE_PARAM.toString());	
        if (useAllOnes){
        	this.setP_initvalue(createAllOnes(genOrder+1));
        }
        ctrl.setEnabled(!useAllOnes);
    }
    
    /**
     * Callers pass genOrder + 1, and the decrement turns that back into the CRC width in bits.
     * Whole groups of 4 bits become F digits and the leftover 1, 2 or 3 bits become a leading 1, 3
     * or 7. Example: 33 gives 32, eight F digits and "0xFFFFFFFF"; 6 gives 5, one F plus a leading
     * 1, so "0x1F".
     */
    private String createAllOnes(int genOrder){
        genOrder--;
        int numDigits = genOrder/4;
        int fractDigit = genOrder%4;
        String hexString = "";
        for (int i=0;i<numDigits;i++){
            hexString = hexString+"F";
        }
        String prefix = "0x";
        // With a remainder of 0 no leading digit is added, so the prefix stays "0x".
        switch (fractDigit){
            case 1:
                prefix = prefix+"1";
                break;
            case 2:
                prefix = prefix+"3";
                break;
            case 3:
                prefix = prefix+"7";
                break;
        }
        return prefix+hexString;
    }
    
    /**
     * In CRC-check mode the bit-swap, negate-checksum and bit-swap explanation controls are
     * disabled; they are enabled otherwise.
     */
    private void setChecksumEnabled(boolean crcCheck){
        	boolean checksum = !crcCheck;
            ParameterDescriptor ctrl = getParameterDescriptor(CrcEnum.BIT_SWAP_PARAM.toString());		
            ctrl.setEnabled(checksum);
            
            ctrl = getParameterDescriptor(CrcEnum.NEGATE_CHECKSUM_PARAM.toString());	
            ctrl.setEnabled(checksum);
            
            ctrl = getParameterDescriptor(CrcEnum.BIT_SWAP_EXPL_PARAM.toString());
            ctrl.setEnabled(checksum);
    }
    
    // Extension code
    protected void setElementClassExtensions(IElementClass clazz) {
        // Registers core info and documentation extensions built from the crc_compiler.ptf
        // resource on the class path.
        try {
            URL crcWizardPtfURL = getClass().getClassLoader().getResource(
                    "altera/ipbu/crc_compiler/crc_compiler.ptf");

            File crcInstallDir = MegaCoreDocumentationInfo.getCoreInstallationPath(clazz);

            MegaCoreInfo info = new MegaCoreInfo(crcWizardPtfURL,
                    DeviceFamily.getDeviceFamilies());

            getElementClass().addExtension(info, IElementClassCoreInfo.class);

            MegaCoreDocumentationInfo documentationInfo = new MegaCoreDocumentationInfo(
                    crcWizardPtfURL, crcInstallDir);

            getElementClass().addExtension(documentationInfo,
                    IElementClassDocumentationInfo.class);

        } catch (Throwable t) {
            // Any Throwable is printed to standard output and again to standard error; extensions
            // registered before the failure stay registered.
            t.printStackTrace(System.out);
            t.printStackTrace();
        }

    }

    /**
     * isAssignableFrom also matches a request for any supertype of these interfaces, and branches
     * are tried in order, so the first match decides what is returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtension(Class<T> clazz) {
        if (clazz.isAssignableFrom(IMegaWizard.class)) {
            // Each request creates a new GUI object bound to this model through init.
            MWGUICRC gui = new MWGUICRC();

            gui.init(this);
            return (T) gui;

        } else if (clazz.isAssignableFrom(IModuleGenerateFromIPTB2.class)) {

            return clazz.cast(this);

        } else if (clazz.isAssignableFrom(ISetQuartusProjectInfo.class)) {

            return clazz.cast(this);

        } else if (clazz.isAssignableFrom(ISetDeviceFamily.class)) {
            return clazz.cast(this);
        } else {
            return super.getExtension(clazz);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasExtension(Class clazz) {
        Class<?> type = clazz;
        if (type.isAssignableFrom(IMegaWizard.class)) {
            return true;
        } else if (type.isAssignableFrom(IModuleGenerateFromIPTB2.class)) {
            return true;
        } else if (type.isAssignableFrom(ISetDeviceFamily.class)) {
            return true;
        } else {
            return super.hasExtension(clazz);
        }
    }

    public boolean isP_crccheck() {
        return p_crccheck;
    }

    /**
     * Boolean parameters are stored in paramValues as "1" or "0", the form passed to the
     * generator.
     */
    public void setP_crccheck(boolean p_crccheck) {
        Object temp = this.p_crccheck;
        this.p_crccheck = p_crccheck;
        fireChangeEvent("p_crccheck", temp, this.p_crccheck);
        paramValues.put("p_crccheck", (p_crccheck ? "1" : "0"));
    }

    public int getP_wordsize() {
        return p_wordsize;
    }

    public boolean isP_bckpipe() {
        return p_bckpipe;
    }

    public void setP_bckpipe(boolean p_bckpipe) {
        Object temp = this.p_bckpipe;
        this.p_bckpipe = p_bckpipe;
        fireChangeEvent("p_bckpipe", temp, this.p_bckpipe);
        paramValues.put("p_bckpipe", (p_bckpipe ? "1" : "0"));
    }

    public boolean isP_fwdpipe() {
        return p_fwdpipe;
    }

    public void setP_fwdpipe(boolean p_fwdpipe) {
        Object temp = this.p_fwdpipe;
        this.p_fwdpipe = p_fwdpipe;
        fireChangeEvent("p_fwdpipe", temp, this.p_fwdpipe);
        paramValues.put("p_fwdpipe", (p_fwdpipe ? "1" : "0"));
    }

    public String getP_generator() {
        return p_generator;
    }

    public void setP_generator(String p_generator) {
        Object temp = this.p_generator;
        this.p_generator = p_generator;
        fireChangeEvent("p_generator", temp, this.p_generator);
        paramValues.put("p_generator", p_generator.toString());
    }

    public boolean isP_inbuff() {
        return this.p_inbuff;
    }

    public void setP_inbuff(boolean p_inbuff) {
        Object temp = this.p_inbuff;
        this.p_inbuff = p_inbuff;
        fireChangeEvent("p_inbuff", temp, this.p_inbuff);
        paramValues.put("p_inbuff", (p_inbuff ? "1" : "0"));
    }

    public String getP_initvalue() {
        return this.p_initvalue;
    }

    /**
     * The stored value is normalized by formatHexString, so " ffff" and "0XFFFF" both become
     * "0xFFFF".
     */
    public void setP_initvalue(String p_initvalue) {
        Object temp = this.p_initvalue;
        this.p_initvalue = this.formatHexString(p_initvalue);
        fireChangeEvent("p_initvalue", temp, this.p_initvalue);
        paramValues.put("p_initvalue", this.p_initvalue);
    }

    /**
     * Trims, uppercases and removes the first "0X", then requires at least one hex digit; "", "0x"
     * and "0xG1" all fail.
     */
    private boolean isValidHexString(String hexValue){
        String buff = hexValue.trim().toUpperCase();
        buff = buff.replaceFirst("0X", "");
        if (buff.matches("^[0-9A-Fa-f]+$")){
        	return true;
        }
        
        return false;
    }
    
    /**
     * Returns "0X" plus the uppercase digits when the current p_initvalue field is valid hex and
     * the argument fits genOrder; otherwise it returns the all-ones value from createAllOnes.
     */
    private String parseHexString(String hexValue){
        String buff = hexValue.trim().toUpperCase();
        buff = buff.replaceFirst("0X", "");
        if (isValidHexString(p_initvalue) && checkInitValueLength(hexValue)){
            return "0X"+buff;
        } else {
            return createAllOnes(this.genOrder+1);
        }
    }
    
    /**
     * Uppercasing first means both "0x" and "0X" are stripped; "0xabc" becomes "0xABC".
     */
    private String formatHexString(String hexValue){
        String buff = hexValue.trim().toUpperCase();
        buff = buff.replaceFirst("0X", "");
        return "0x"+buff;
    }
    
    /**
     * The argument must be non-empty hex, since the first digit is parsed with Integer.parseInt.
     * Leading zeros count toward the length.
     */
    private boolean checkInitValueLength(String hexValue){
        String buff = hexValue.trim().toUpperCase();
        buff = buff.replaceFirst("0X", "");
        
        int maxFirstDigit = 0;
        // The bits of genOrder beyond whole hex digits limit the first digit: remainder 0 allows
        // up to F, 1 allows 1, 2 allows 3, 3 allows 7.
        switch (this.genOrder%4){
            case 0:
                maxFirstDigit = 15;
                break;
            case 1:
                maxFirstDigit = 1;
                break;
            case 2:
                maxFirstDigit = 3;
                break;
            case 3:
                maxFirstDigit = 7;
                break;
        }
        int firstDigit = Integer.parseInt(buff.substring(0, 1),16);
        // An extra digit is allowed only when there is a partial leading digit. Example: genOrder
        // 16 allows 4 digits, so "FFFF" passes and "0FFFF" fails; genOrder 5 allows 2 digits with
        // first digit at most 1, so "1F" passes and "2F" fails.
        int maxDigits = (this.genOrder/4)+((maxFirstDigit!=15)?1:0);
        if ((buff.length() > maxDigits) || ((buff.length() == maxDigits) && (firstDigit > maxFirstDigit))){
        	return false;
        }
        return true;
    }

    public int getP_channels() {
        return p_channels;
    }

    public void setP_channels(int p_channels) {
        Object temp = this.p_channels;
        this.p_channels = p_channels;
        fireChangeEvent("p_channels", temp, this.p_channels);
        paramValues.put("p_channels", Integer.toString(p_channels));
    }

    public int getP_lanes() {
        return p_lanes;
    }

    /**
     * The annotation lists the GUI choices and the default of 4; the setter itself accepts any
     * int, and validateSelf corrects values that do not fit the datapath.
     */
    @BeanElementAnnotation.IntChoice(dflt = 4, choices = { 1, 2, 4, 8, 16, 32,
                                                          64, 128, 256, 512 })
    public void setP_lanes(int p_lanes) {
        Object temp = this.p_lanes;
        this.p_lanes = p_lanes;
        fireChangeEvent("p_lanes", temp, this.p_lanes);
        paramValues.put("p_lanes", Integer.toString(p_lanes));
    }

    public int getP_start_offset() {
        return p_start_offset;
    }

    /**
     * The annotation lists the GUI choices; validateSelf resets values of p_wordsize or more to 0.
     */
    @BeanElementAnnotation.IntChoice(dflt = 0, choices = { 0, 2, 4, 8, 16, 32,
            64, 128, 256, 512 })
    public void setP_start_offset(int p_start_offset) {
        Object temp = this.p_start_offset;
        this.p_start_offset = p_start_offset;
        fireChangeEvent("p_start_offset", temp, this.p_start_offset);
        paramValues.put("p_start_offset", Integer.toString(p_start_offset));
    }

    public boolean isP_lsb() {
        return this.p_lsb;
    }

    public void setP_lsb(boolean p_lsb) {
        Object temp = this.p_lsb;
        this.p_lsb = p_lsb;
        fireChangeEvent("p_lsb", temp, this.p_lsb);
        paramValues.put("p_lsb", (p_lsb ? "1" : "0"));
    }

    public boolean isP_symbol_lsb() {
        return this.p_symbol_lsb;
    }

    public void setP_symbol_lsb(boolean p_symbol_lsb) {
        Object temp = this.p_symbol_lsb;
        this.p_symbol_lsb = p_symbol_lsb;
        fireChangeEvent("p_symbol_lsb", temp, this.p_symbol_lsb);
        paramValues.put("p_symbol_lsb", (p_symbol_lsb ? "1" : "0"));
    }
    
    
    public boolean isP_outbuff() {
        return this.p_outbuff;
    }

    public void setP_outbuff(boolean p_outbuff) {
        Object temp = this.p_outbuff;
        this.p_outbuff = p_outbuff;
        fireChangeEvent("p_outbuff", temp, this.p_outbuff);
        paramValues.put("p_outbuff", (p_outbuff ? "1" : "0"));
    }

    public boolean isP_reverse() {
        return this.p_reverse;
    }

    public void setP_reverse(boolean p_reverse) {
        Object temp = this.p_reverse;
        this.p_reverse = p_reverse;
        fireChangeEvent("p_reverse", temp, this.p_reverse);
        paramValues.put("p_reverse", (p_reverse ? "1" : "0"));
    }
    
    public boolean isP_true_output() {
        return this.p_true_output;
    }

    public void setP_true_output(boolean p_true_output) {
        Object temp = this.p_true_output;
        this.p_true_output = p_true_output;
        fireChangeEvent("p_true_output", temp, this.p_true_output);
        paramValues.put("p_true_output", (p_true_output ? "1" : "0"));
    }

    public String getG_optimize() {
        return this.g_optimize;
    }

    /**
     * The comparison ignores case, so "Speed" also enables both pipes; every other string disables
     * them, which also changes the latency and the residue registration pattern.
     */
    public void setG_optimize(String g_optimize) {
        Object temp = this.g_optimize;
        this.g_optimize = g_optimize;
        fireChangeEvent("g_optimize", temp, this.g_optimize);

        if (g_optimize.compareToIgnoreCase("speed") == 0) {
            setP_fwdpipe(true);
            setP_bckpipe(true);
        } else {
            setP_fwdpipe(false);
            setP_bckpipe(false);
        }
    }

    public String getG_genname() {
        return g_genname;
    }

    /**
     * Missing names are only reported on standard error; the lookup result is still passed to
     * setP_generator.
     */
    public void setG_genname(String g_genname) {
        Object temp = this.g_genname;
        debug("called setG_genname " + g_genname);

        this.g_genname = g_genname;

        if (genVectors.get(g_genname) == null) {
            System.err.println("Generator name " + g_genname
                    + " is not defined");
        }

        setP_generator(genVectors.get(g_genname));

        // toEqn also updates genOrder, so later start-value checks use the new polynomial's width.
        setG_geneqn(toEqn(g_genname));

        // Fires last, so listeners for g_genname see p_generator, g_geneqn and genOrder already
        // updated. The start value is not re-derived here; validateSelf does that when
        // g_use_all_ones is set.
        fireChangeEvent("g_genname", temp, this.g_genname);
    }

    public boolean isG_use_all_ones() {
        return g_use_all_ones;
    }

    public void setG_use_all_ones(boolean g_use_all_ones) {
        Object temp = this.g_use_all_ones;
        this.g_use_all_ones = g_use_all_ones;
        fireChangeEvent("g_use_all_ones", temp, this.g_use_all_ones);
    }

    /**
     * Derived from p_reverse: HILO when reversed, HIHI otherwise.
     */
    public String getG_bit_swp_expl() {
        return  (p_reverse ? CrcEnum.BIT_SWAP_HILO.toString() : CrcEnum.BIT_SWAP_HIHI.toString() );
    }

    public void setG_bit_swp_expl(String g_bit_swp_expl) {
        Object temp = this.g_bit_swp_expl;
        this.g_bit_swp_expl = g_bit_swp_expl;
        fireChangeEvent("g_bit_swp_expl", temp, this.g_bit_swp_expl);
    }

    public String getG_latency_msg() {
        return createLatencyMsg();
    }
    
    /**
     * The stored value is not read by the getter, which recomputes the message.
     */
    public void setG_latency_msg(String g_latency_msg) {
        Object temp = this.g_latency_msg;
        this.g_latency_msg = g_latency_msg;
        fireChangeEvent("g_latency_msg", temp, this.g_latency_msg);
    }

    public String getG_datapath() {
        return g_datapath;
    }

    /**
     * p_wordsize and paramValues are updated before the g_datapath event fires, so listeners see
     * the new width.
     */
    public void setG_datapath(String g_datapath) {
        Object temp = this.g_datapath;
        this.g_datapath = g_datapath;
        
        debug("Calling setP_wordsize");
        setP_wordsize(parseDatapath(g_datapath));
        fireChangeEvent("g_datapath", temp, this.g_datapath);
        debug("setG_datapath " + g_datapath);
    }
    
    
    private int parseDatapath(String g_datapath) { // parses values like '32 bits'
    	// Text without a space makes indexOf return -1 and substring throw
    	// StringIndexOutOfBoundsException; non-numeric text makes parseInt throw
    	// NumberFormatException.
    	String bareNum = g_datapath.substring(0,g_datapath.indexOf(" "));
        return Integer.parseInt(bareNum);
    }

 
    /**
     * Unlike the other setters it fires no change event, so only the g_datapath event from
     * setG_datapath announces a width change.
     */
    public void setP_wordsize(int p_wordsize) {
        this.p_wordsize = p_wordsize;
        paramValues.put("p_wordsize", Integer.toString(p_wordsize));
        debug("leaving setP_wordsize");
    }

    // ---------------------------------------------------------------------------------------------------------------------

    // IModuleGenerateHDL implementation code

    // ---------------------------------------------------------------------------------------------------------------------

    public void setGenerationLanguage(
            IModuleGenerateHDL.HDLLanguage language) {
        // Must be set before generation, because getHDLExtension switches on it and
        // getSimulationLanguage falls back to it.
        this.language = language;
    }

    /**
     * Only outputDir is read by this class, when appendVariationFileName builds the output path.
     */
    public void setDestinationPaths(File reportDir, File outputDir) {
        this.reportDir = reportDir;
        this.outputDir = outputDir;
    }

    /**
     * VERILOG maps to ".v" and VHDL to ".vhd"; any other language returns null.
     */
    private String getHDLExtension() {
        switch (language) {
        case VERILOG:
            return ".v";
        case VHDL:
            return ".vhd";
        default:
            return null;
        }
    }

    /**
     * debug ignores its argument, but language.toString() is still evaluated here, so a null
     * language throws NullPointerException.
     */
    public void setSimulationOutput(boolean genModel, IModuleGenerateHDL.HDLLanguage language)
    {
        debug("called setSimulationOutput("
                + Boolean.toString(genModel) + ", "
                + language.toString() + ")");

        genSimulationModel = genModel;
        simulationLanguage = language;
    }

    /**
     * Writes the same field as setQuartusRootDir; a non-null value adds -quartus_rootdir to the
     * arguments.
     */
    public void setQuartusRootdir(File rootDir) {
        fQuartusRootDir = rootDir;
    }

    // intentionally empty
    public void setQuartusProject(File project) {
    }

    public void setFilesToGenerate(
            Collection<IModuleGenerateFromIPTB.EIPTBFileType> selectedFiles) {

        // A null collection adds none of the -symbol, -blackbox, -component or -report flags.
        this.selectedFiles = selectedFiles;

    }

    /**
     * Returns false, so generation cannot be cancelled through this call.
     */
    public boolean cancelGeneration() {
        return false;
    }

    /**
     * Finds the installation root from this class's code source: inside a jar the result is four
     * levels above the jar file, so /a/b/c/d/x.jar gives /a. Outside a jar it returns
     * MEGACORE_ROOT, which is null when unset.
     */
    private String getCoreInstallationPath() {

        String strMyLocation;
        try {
            // URL-decoding turns escapes such as %20 back into characters so File can use the
            // path.
            strMyLocation = URLDecoder.decode(this.getClass()
                    .getProtectionDomain().getCodeSource().getLocation()
                    .getPath(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        strMyLocation = strMyLocation.replace("file:", "");

        // A jar path that does not exist on disk gives null.
        if (strMyLocation.indexOf(".jar") > 0) {
            File myLocation = new File(strMyLocation);

            if (!myLocation.exists())
                return null;

            File fCoreLibIPToolBench = new File(myLocation.getParent());
            File fCoreLib = new File(fCoreLibIPToolBench.getParent());
            File fCore = new File(fCoreLib.getParent());

            return fCore.getParent();
        } else {
            // Not running from a jar: fall back to MEGACORE_ROOT
            // Used as the base of -flow_dir in getIPTBRuntimeArguments.
            return System.getenv("MEGACORE_ROOT");
        }
    }

    /**
     * Two levels above the jar file inside a jar, so /a/b/c/d/x.jar gives /a/b/c; outside a jar it
     * is MEGACORE_ROOT/crc_compiler/lib.
     */
    protected String getCoreLibDir() {

        String strMyLocation = null;
        try {
            strMyLocation = URLDecoder.decode(this.getClass()
                    .getProtectionDomain().getCodeSource().getLocation()
                    .getPath(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        strMyLocation = strMyLocation.replace("file:", "");

        if (strMyLocation.indexOf(".jar") > 0) {
            File myLocation = new File(strMyLocation);

            if (!myLocation.exists())
                return null;

            File fCoreLibIPToolBench = new File(myLocation.getParent());

            return fCoreLibIPToolBench.getParent();
        } else {
            // Not running from a jar: fall back to MEGACORE_ROOT
            // An unset MEGACORE_ROOT is concatenated as the text "null".
            return System.getenv("MEGACORE_ROOT")
                    + File.separator + "crc_compiler" + File.separator + "lib";
        }
    }

    /**
     * Returns null when the IPToolbench class file cannot be found as a resource, and the literal
     * fallback when its location does not match the pattern.
     */
    protected String getIPTBVersion() {
        // Determine the IPTB version from the location IPToolbench.class
        // is loaded from
        URL iptbURL = getClass().getClassLoader().getResource(
                "altera/ipbu/launcher/IPToolbench.class");
        if (iptbURL == null)
            return null;

        String strIPTBLocation = iptbURL.getFile();
        strIPTBLocation = strIPTBLocation.replace("jar:file:/", "");

        // Matches any location containing common/ip_toolbench/v<digits and dots>/ with either
        // slash; group 1 is that version folder, e.g. ".../common/ip_toolbench/v1.3.0/..." gives
        // "v1.3.0".
        Pattern pattern = Pattern
                .compile(".*common[\\\\\\/]ip_toolbench[\\\\\\/](v[\\d\\.]*)[\\\\\\/].*");
        Matcher matcher = pattern.matcher(strIPTBLocation);
        if (matcher.matches()) {

            return matcher.group(1);
        }

        return "v1.3.0";
    }

    /**
     * Example: outputName "my_crc" with VERILOG becomes "<outputDir>/my_crc.v" and is added as one
     * argument.
     */
    protected void appendVariationFileName(List<String> args, String outputName) {
        // add the output file path
        outputName = getVariationName(outputName);

        outputName = appendExtension(outputName);

        String outputPath = outputDir + File.separator + outputName;
        args.add(outputPath);
    }

    /**
     * Returns the name unchanged; subclasses can override it to rename the variation.
     */
    protected String getVariationName(String outputName) {
        return outputName;
    }

    /**
     * Names already ending in .v or .vhd are kept, whatever the current language.
     */
    protected String appendExtension(String outputName) {
        // append the extension only if it isn't already appended
        if (!(outputName.endsWith(".v") || outputName.endsWith(".vhd"))) {
            return outputName + getHDLExtension();
        }
        return outputName;
    }

    // add projectpath param if we have this information
    private void appendProjectDirectory(List<String> lArgs) {

        // The canonical path is sent with forward slashes; an IOException silently omits the
        // -projectpath argument.
        if (projectDir != null) {
            try {
                String strProjectPath = projectDir.getCanonicalPath();
                lArgs.add("-projectpath:"
                        + (strProjectPath.replace("\\", "/")));
            } catch (IOException e) {
                // ignored
            }
        }
    }

    // add the devicefamily param if we have this information
    private void appendDeviceFamily(List<String> lArgs) {

        // Reads the family through getDeviceFamily and sends its display name.
        if (selectedDeviceFamily != null) {
            lArgs
                    .add("-devicefamily:"
                            + this.getDeviceFamily().getDisplayName());
        }
    }

    /**
     * Argument order: all parameterization arguments first, then fixed toolbench flags, then
     * optional project and file flags, then the output file path and device family. The install
     * root and version combine into -flow_dir, e.g. "<root>/common/ip_toolbench/v1.3.0/bin".
     */
    protected List<String> getIPTBRuntimeArguments(String outputName) {
        // If this is a standard installation,
        // <ip>_common files live within the same directory as ip_toolbench...OR
        // within a core folder that can be
        // reference by an environment variable in MEGACORE_ROOT

        String iptbdir = this.getCoreInstallationPath();
        String libdir = this.getCoreLibDir();
        String iptbVer = this.getIPTBVersion();

        List<String> lArgs = new LinkedList<String>();

        // Parameter values come from paramValues as last written by the setters and validateSelf,
        // so validation should run before generation.
        addPluginsParameters(lArgs, outputName);

        lArgs.add("-iptb_generator:" + "1");
        if (fQuartusRootDir != null)
            lArgs.add("-quartus_rootdir:" + fQuartusRootDir);

        lArgs.add("-lib_dir:" + libdir);
        lArgs.add("-flow_dir:" + iptbdir + "/common/ip_toolbench/" + iptbVer
                + "/bin");
        lArgs.add("-wizard:" + corename);
        lArgs.add("-silent");
        lArgs.add("-lib");
        lArgs.add("-limitfiles");

        // these are optional arguments
        // add the projectname if we have this information
        if (projectName != null)
            lArgs.add("-projectname:" + projectName);

        // add the selected file options if available
        if (selectedFiles != null) {
            if (selectedFiles.
                contains(IModuleGenerateFromIPTB.EIPTBFileType.SYMBOL)) {
                lArgs.add("-symbol");
            }
            if (selectedFiles.
                contains(IModuleGenerateFromIPTB.EIPTBFileType.BLACKBOX)) {
                lArgs.add("-blackbox");
            }
            if (selectedFiles.
                contains(IModuleGenerateFromIPTB.EIPTBFileType.COMPONENT)) {
                lArgs.add("-component");
            }
            if (selectedFiles.
                contains(IModuleGenerateFromIPTB.EIPTBFileType.REPORT)) {
                lArgs.add("-report");
            }
        }

        // add the projectpath param if we have this information
        appendProjectDirectory(lArgs);

        // add the final file name
        appendVariationFileName(lArgs, outputName);

        // add the devicefamily param if we have this information
        appendDeviceFamily(lArgs);

        return lArgs;
    }

    // ---------------------------------------------------------------------------------------------------------------------
    public void generateHDL(final String outputName, IMessageLogger logger,
            IQuartusSynthLink reporter) {
        // Blocks the caller until the worker thread finishes, then reports failure through the
        // logger based on the exit code.
        debug("called generateHDL");

        List<String> lArgs = getIPTBRuntimeArguments(outputName);
        for (String arg : lArgs) {
            debug(arg);
        }
        String moduleName = this.corename;

        Message info = Message.create(EMessageID.GenerationRelated);
        if (logger != null) {
            info.setLevel(EMessageLevel.Info);
            info.setProblemDescription(moduleName
                    + ": preparing to generate...");
            logger.receiveMessage(info);
        }

        iIPTBExitCode = 0;
        try {
            // toArray returns a new array sized to the list when the list holds more than one
            // element.
            String[] args = lArgs.toArray(new String[1]);
            // The worker is joined at once, so the toolbench runs on its own thread while this
            // method waits.
            Thread waitingThread = new WaitingThread(args, logger);
            waitingThread.start();
            // Interrupts and other exceptions are swallowed, leaving iIPTBExitCode at the 0 set
            // above unless terminate wrote it, which is checked below.
            waitingThread.join();
        } catch (InterruptedException e) {
        } catch (Exception e) {
        }

        // Without a logger no preparation or failure message is sent.
        if (logger != null) {
            // iIPTBExitCode has been updated in the terminate(...) call back
            // method
            // by the waitingThread
            if (iIPTBExitCode != IPTB_GENERATION_PASS_EXITCODE) {
                info.setLevel(EMessageLevel.Error);
                info.setProblemDescription(moduleName
                        + ": HDL generation failed");
                logger.receiveMessage(info);
            }
        }
    }

    // add the MW parameters to the array args
    protected void addPluginsParameters(List<String> args, String outputName) {
        // Each name in paramNames becomes "-parameterization.<name>:<value>"; GUI values and
        // language and simulation flags follow.
        for (String paramName : this.paramNames) {
            args.add("-parameterization." + paramName + ":"
                    + paramValues.get(paramName));
        }

        args.add("-parameterization.g_optimize:" + getG_optimize());
        args.add("-parameterization.g_use_all_ones:"
                + (this.isG_use_all_ones() ? "1" : "0"));
        args.add("-parameterization.g_datapath:" + getG_datapath());
        args.add("-parameterization.g_genname:" + this.getG_genname());
        args.add("-parameterization.g_negate_checksum:"
                + (this.isG_negate_checksum() ? "1" : "0"));
        
        // getSimulationLanguage returns the simulation language, or the generation language when
        // none was set.
        IModuleGenerateHDL.HDLLanguage hdlLan = getSimulationLanguage();
        args.add("-simgen_enable.language:"
                + getSimulationLanguage());
        // The enum's text in lower case, for example "verilog" for VERILOG.
        args.add("-parameterization.p_cbx_hdl_language:"
                + hdlLan.toString().toLowerCase());
        args.add("-simgen_enable.enabled:"
                + (isGenSimulationModel() ? "1" : "0"));
        args.add("-greybox.gb_enabled:"
                + (genGreybox ? "1" : "0"));
    }

    protected boolean isGenSimulationModel() {
        return genSimulationModel;
    }

    protected IModuleGenerateHDL.HDLLanguage getSimulationLanguage() {
        if (simulationLanguage == null) {
            return this.language;
        } else {
            return this.simulationLanguage;
        }
    }

    // ---------------------------------------------------------------------------------------------------------------------

    // WaitingThread Implementation

    // ---------------------------------------------------------------------------------------------------------------------

    class WaitingThread extends Thread implements IPToolbenchController,
            IPToolbenchGenerationMsg {

        /**
         * Command-line arguments handed unchanged to the toolbench service.
         */
        String[] args;
        IPToolbench iptb;

        private IMessageLogger logger;
        private boolean terminated = false;

        /**
         * The logger is used by receiveGenerateTimeMessages to forward toolbench output.
         */
        public WaitingThread(String[] args, IMessageLogger logger) {
            this.args = args;
            this.logger = logger;
        }

        // IPToolbenchGenerationMsg method
        public void receiveGenerateTimeMessages(String message) {
            // Each toolbench message is logged as Info, prefixed with the core name.
            Message info = Message.create(EMessageID.GenerationRelated);
            info.setLevel(EMessageLevel.Info);

            info.setProblemDescription(corename + ": " + message);
            if (logger != null)
                logger.receiveMessage(info);
        }

        // IPToolbenchController method
        public void terminate(int exitCode) {
            // Stores the exit code in the outer model, then marks the run terminated and notifies
            // this thread's monitor so the wait in run ends and the join in generateHDL can return.
            try {
                // update member variable
                iIPTBExitCode = exitCode;

                synchronized (this) {
                    terminated = true;
                    this.notifyAll();
                }
            } catch (Exception e) {
                System.err.println(e.getMessage());
            }

        }

        @Override
        public void run() {
            try {
                // Passes this object as controller and message sink, so terminate and
                // receiveGenerateTimeMessages are called back on it.
                iptb = IPToolbench.iptb_service_main(args, this);

                // After the service call returns, the thread waits on its own monitor until
                // terminate has run, which may be before the service call returns.
                synchronized (this) {
                    while (!terminated)
                        this.wait();
                }

            } catch (InterruptedException e) {
                System.out.println("I have been interrupted");
            }

            catch (Exception e) {
                // Exceptions end the thread after printing, which also releases the join in
                // generateHDL.
                System.out.println("RUNTIME EXCEPTION : " + e.toString());
                e.printStackTrace(System.out);
            }
        }
    }

    public String getP_cbx_hdl_language() {
        return p_cbx_hdl_language;
    }

    /**
     * Stores the value only; it fires no change event and adds nothing to paramValues.
     */
    public void setP_cbx_hdl_language(String p_cbx_hdl_language) {
        this.p_cbx_hdl_language = p_cbx_hdl_language;
    }

    public IDeviceFamily getDeviceFamily() {
        return selectedDeviceFamily;
    }

    /**
     * Setting null suppresses the -devicefamily argument.
     */
    public void setDeviceFamily(IDeviceFamily family) {
        this.selectedDeviceFamily = family;
    }

    /**
     * The given names are ignored.
     */
    public void setFilesToSkipGeneration(Collection<String> selectedFiles) {
    }

    public void setProjectName(String name) {
        this.projectName = name;
    }

    public void setProjectDirectory(File directory) {
        this.projectDir = directory;
    }

    /**
     * Same field as setQuartusRootdir; whichever is called last wins.
     */
    public void setQuartusRootDir(File directory) {
        this.fQuartusRootDir = directory;
    }

    /**
     * Exit code that generateHDL treats as success; every other value produces an Error message.
     */
    private static final int IPTB_GENERATION_PASS_EXITCODE = 4;
    
    private static final String defaultWordSize32 = "32 bits";
    private static final String defaultGeneratorCrc32 = "CRC-32";


		/**
		 * The flag is sent to the generator as -greybox.gb_enabled:1 or 0.
		 */
		public void enableGreybox(boolean genGreybox) {
			this.genGreybox = genGreybox;
		}

}
