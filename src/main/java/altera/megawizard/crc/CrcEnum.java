/*
 * Keys for the CRC wizard's text: tab and group headings, control labels, parameter names,
 * radio-button values and messages. Each constant's toString passes the constant to
 * MWStringResource.getResourceString, so code that builds the GUI with CONSTANT.toString() gets
 * the looked-up resource string instead of the constant's name. The enum has package access, so
 * only classes in this package can refer to it directly.
 */
package altera.megawizard.crc;

import com.altera.megawizard2.utilities.MWStringResource;

/**
 * The Enum CrcEnum.
 */
enum CrcEnum {

	//Tabs
	
	/** The PAGE1_HEADING. */
	PAGE1_HEADING,
	
	/** The PAGE1_GROUP1_LABEL. */
	PAGE1_GROUP1_LABEL,
	
	/** The MODE_PARAM. */
	MODE_PARAM,
	
	/** The MODE_PARAM_LABEL1. */
	MODE_PARAM_LABEL1,
	
	/** The MODE_PARAM_LABEL1_VALUE. */
	MODE_PARAM_LABEL1_VALUE,
	
	/** The MODE_PARAM_LABEL2. */
	MODE_PARAM_LABEL2,
	
	/** The MODE_PARAM_LABEL2_VALUE. */
	MODE_PARAM_LABEL2_VALUE,
	
	/** The MULTICHAN_GROUP_LABEL. */
	MULTICHAN_GROUP_LABEL,	
	
	/** The MULTICHAN_PARAM. */
	MULTICHAN_PARAM,
	
	/** The MULTICHAN_LABEL. */
	MULTICHAN_LABEL,
	
	/** The PAGE1_GROUP2_LABEL. */
	PAGE1_GROUP2_LABEL,
	
	/** The DATA_PATH_PARAM. */
	DATA_PATH_PARAM,
	
	/** The DATA_PATH_LABEL. */
	DATA_PATH_LABEL,
	
	/** The REGISTER_INPUTS_PARAM. */
	REGISTER_INPUTS_PARAM,
	
	/** The REGISTER_INPUTS_LABEL. */
	REGISTER_INPUTS_LABEL,
	
	/** The SYMBOLS_PER_WORD_LABEL. */
	SYMBOLS_PER_WORD_LABEL,
	
	/** The SYMBOLS_PER_WORD_PARAM. */
	SYMBOLS_PER_WORD_PARAM,
	
	/** The LSB_PARAM. */
	LSB_PARAM,
	
	/** The LSB_LABEL. */
	LSB_LABEL,
	
	/** The SYMBOL_LSB_PARAM. */
	SYMBOL_LSB_PARAM,
	
	/** The SYMBOL_LSB_LABEL. */
	SYMBOL_LSB_LABEL,
	
	/** The PAGE1_GROUP3_LABEL. */
	PAGE1_GROUP3_LABEL,
	
	/** The PAGE1_GROUP3_1_LABEL. */
	PAGE1_GROUP3_1_LABEL,
	
	/** The GENERATOR_PARAM. */
	GENERATOR_PARAM,
	
	/** The GENERATOR_LABEL. */
	GENERATOR_LABEL,
	
	/** The GENERATOR_EQUATION_PARAM. */
	GENERATOR_EQUATION_PARAM,
	
	/** The GENERATOR_NAME_PARAM. */
	GENERATOR_NAME_PARAM,
	
	/** The INIT_VALUE_LABEL. */
	INIT_VALUE_LABEL,
	
	/** The INIT_VALUE_PARAM. */
	INIT_VALUE_PARAM,
	
	/** The INIT_ALL_ONES_LABEL. */
	INIT_ALL_ONES_LABEL,
	
	/** The INIT_ALL_ONES_PARAM. */
	INIT_ALL_ONES_PARAM,
	
	/** The OPTIMIZE_PARAM. */
	OPTIMIZE_PARAM,

	/** The OPTIMIZE_GROUP_LABEL. */
	OPTIMIZE_GROUP_LABEL,
	
	/** The OPTIMIZE_LABEL1. */
	OPTIMIZE_LABEL1,
	
	/** The OPTIMIZE_LABEL1_VALUE. */
	OPTIMIZE_LABEL1_VALUE,
	
	/** The OPTIMIZE_LABEL2. */
	OPTIMIZE_LABEL2,
	
	/** The OPTIMIZE_LABEL2_VALUE. */
	OPTIMIZE_LABEL2_VALUE,
	
	/** The PFW_GROUP_LABEL. */
	PFW_GROUP_LABEL,	
	
	/** The PFW_PARAM. */
	PFW_PARAM,
	
	/** The PFW_LABEL. */
	PFW_LABEL,
	
	/** The PAGE1_GROUP4_LABEL. */
	PAGE1_GROUP4_LABEL,
	
	/** The PAGE1_GROUP4_1_LABEL. */
	PAGE1_GROUP4_1_LABEL,
	
	/** The REGISTER_OUTPUTS_PARAM. */
	REGISTER_OUTPUTS_PARAM,
	
	/** The REGISTER_OUTPUTS_LABEL. */
	REGISTER_OUTPUTS_LABEL,
	
	/** The NEGATE_CHECKSUM_PARAM. */
	NEGATE_CHECKSUM_PARAM,
	
	/** The NEGATE_CHECKSUM_LABEL. */
	NEGATE_CHECKSUM_LABEL,
	
	/** The BIT_SWAP_PARAM. */
	BIT_SWAP_PARAM,
	
	/** The BIT_SWAP_LABEL. */
	BIT_SWAP_LABEL,
	
	/** The BIT_SWAP_EXPL_PARAM. */
	BIT_SWAP_EXPL_PARAM,
	
	/** The BIT_SWAP_HILO. */
	BIT_SWAP_HILO,
	
	/** The BIT_SWAP_HIHI. */
	BIT_SWAP_HIHI,
	
	/** The PAGE1_GROUP5_LABEL. */
	PAGE1_GROUP5_LABEL,

	/** The LATENCY_PARAM. */
	LATENCY_PARAM,

	/** The LANGUAGE_PARAM. */
	LANGUAGE_PARAM,

	/** The MSG_SYMBOLS_PER_WORD. */
	MSG_SYMBOLS_PER_WORD,
	
	/** The MSG_BIT_SWAP. */
	MSG_BIT_SWAP,
	
	/** The MSG_NO_BIT_SWAP. */
	MSG_NO_BIT_SWAP,
	
	/** The MSG_LATENCY. */
	MSG_LATENCY;
	
	
	/**
	 * Overrides the enum's default name text, so concatenation, explicit toString calls and any
	 * other implicit conversion all go through the resource lookup; code that needs the bare
	 * constant name has to use name() instead.
	 */
	@Override
	public String toString() {
		// The constant itself is passed as the lookup key, and the result is returned as is, with
		// no fallback to the constant's name.
		return MWStringResource.getResourceString(this);
	}

}
