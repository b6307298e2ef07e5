/*
 * Builds the CRC wizard's single configuration tab. One outer panel is held to 800 wide by a
 * spacer and receives five group panels in order, each finished with a border before it is nested.
 * Inside the groups, controls pair a label text with a parameter name, both taken from CrcEnum so
 * they resolve through the resource strings. After the tab is added, the summary and simulation
 * pages are switched on, and the base class init runs last with the module.
 */
package altera.megawizard.crc;

import com.altera.entityinterfaces.IModule;
import com.altera.megawizard2.MWGUIBaseClass;
import com.altera.megawizard2.MWItem;
import com.altera.megawizard2.view.MWButtonGroup;
import com.altera.megawizard2.view.MWPanel;

public class MWGUICRC extends MWGUIBaseClass {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.altera.megawizard2.MWGUIBaseClass#init(IModule)
	 */
	public void init(IModule module) {

		// define here which pages to show and which not
		// -----------------------------------------------------
		int mainWidth = 800, panelWidth=700, border=1;
		MWPanel myPanel1 = new MWPanel();  // empty panel used for spacing control
		myPanel1.addSpacer(mainWidth,0); 	 // force the width of the panel
		
		MWPanel myPanel1_inner1 = new MWPanel(CrcEnum.PAGE1_GROUP1_LABEL.toString());
		myPanel1_inner1.beginRowsBlock();
			// Both radio buttons below share this group, which is named by the MODE_PARAM text,
			// and each is passed its matching VALUE text.
			MWButtonGroup btnGrpMode = new MWButtonGroup(CrcEnum.MODE_PARAM.toString());		
			myPanel1_inner1.addRadioButton(CrcEnum.MODE_PARAM_LABEL1.toString(), CrcEnum.MODE_PARAM_LABEL1_VALUE.toString(), btnGrpMode);
			myPanel1_inner1.addRadioButton(CrcEnum.MODE_PARAM_LABEL2.toString(), CrcEnum.MODE_PARAM_LABEL2_VALUE.toString(), btnGrpMode);
			MWPanel myPanel1_inner1_1 = new MWPanel(CrcEnum.MULTICHAN_GROUP_LABEL.toString());  
			myPanel1_inner1_1 .beginRowsBlock();
				// A numeric entry for the MULTICHAN parameter, placed in its own bordered
				// sub-panel inside group 1.
				myPanel1_inner1_1.addNumEdit(CrcEnum.MULTICHAN_LABEL.toString(), CrcEnum.MULTICHAN_PARAM.toString());
			myPanel1_inner1_1 .endBlock();
			myPanel1_inner1_1.finish(border);
			myPanel1_inner1.addNestedPanel(myPanel1_inner1_1);
		myPanel1_inner1.endBlock();
		myPanel1_inner1.finish(border);
		myPanel1.addNestedPanel(myPanel1_inner1);
		
		MWPanel myPanel1_inner2 = new MWPanel(CrcEnum.PAGE1_GROUP2_LABEL.toString());
		myPanel1_inner2.beginRowsBlock();
			myPanel1_inner2.addComboBox(CrcEnum.DATA_PATH_LABEL.toString(), CrcEnum.DATA_PATH_PARAM.toString());			
			myPanel1_inner2.addSpacer(60,0);  
			myPanel1_inner2.addComboBox(CrcEnum.SYMBOLS_PER_WORD_LABEL.toString(), CrcEnum.SYMBOLS_PER_WORD_PARAM.toString());
		myPanel1_inner2.endBlock();
		// A second rows block starts here, so the two combo boxes and the three checkboxes form
		// separate rows.
		myPanel1_inner2.beginRowsBlock();
			myPanel1_inner2.addCheckBox(CrcEnum.LSB_LABEL.toString(), CrcEnum.LSB_PARAM.toString());
			MWItem symLsb = myPanel1_inner2.addCheckBox(CrcEnum.SYMBOL_LSB_LABEL.toString(), CrcEnum.SYMBOL_LSB_PARAM.toString());
			symLsb.setSizeRange(10, 10, 350, 40);

			MWItem regIns = myPanel1_inner2.addCheckBox(CrcEnum.REGISTER_INPUTS_LABEL.toString(), CrcEnum.REGISTER_INPUTS_PARAM.toString());
			regIns.setSizeRange(10, 10, 500 , 40);

		myPanel1_inner2.endBlock();
		myPanel1_inner2.finish(border);
		myPanel1.addNestedPanel(myPanel1_inner2);
		
		
		// group 3
		MWPanel myPanel1_inner3 = new MWPanel(CrcEnum.PAGE1_GROUP3_LABEL.toString());  // stacked on block 1
				MWPanel myPanel1_inner3_1 = new MWPanel(CrcEnum.PAGE1_GROUP3_1_LABEL.toString());
					myPanel1_inner3_1.addComboBox(CrcEnum.GENERATOR_LABEL.toString(), CrcEnum.GENERATOR_NAME_PARAM.toString());
					
					// Shows the GENERATOR_EQUATION_PARAM value as text with no label, unlike the
					// labelled controls around it.
					MWItem ge = myPanel1_inner3_1.addDynamicText(CrcEnum.GENERATOR_EQUATION_PARAM.toString());
					ge.setSizeRange(10, 20, 500, 20);
				myPanel1_inner3_1.finish(border);
				
				MWPanel myPanel1_inner3_2 = new MWPanel(CrcEnum.INIT_VALUE_LABEL.toString());
				myPanel1_inner3_2.beginRowsBlock();
					myPanel1_inner3_2.addCheckBox(CrcEnum.INIT_ALL_ONES_LABEL.toString(), CrcEnum.INIT_ALL_ONES_PARAM.toString());
					// The empty label leaves the text field without a caption of its own beside
					// the all-ones checkbox.
					myPanel1_inner3_2.addTextEdit("", CrcEnum.INIT_VALUE_PARAM.toString());
				myPanel1_inner3_2.endBlock();
				myPanel1_inner3_2.finish(border);

					
				MWPanel myPanel1_inner3_3 = new MWPanel(CrcEnum.PFW_GROUP_LABEL.toString());
				// The size range is applied to the item that addComboBox returns, chained so no
				// variable is needed.
				myPanel1_inner3_3.addComboBox(CrcEnum.PFW_LABEL.toString(), CrcEnum.PFW_PARAM.toString()).setSizeRange(-1, -1, 100, -1);
				myPanel1_inner3_3.finish(border);
					
			    MWPanel myPanel1_inner3_4 = new MWPanel(CrcEnum.OPTIMIZE_GROUP_LABEL.toString());
				MWButtonGroup btnOptMode = new MWButtonGroup(CrcEnum.OPTIMIZE_PARAM.toString());		
				myPanel1_inner3_4.addRadioButton(CrcEnum.OPTIMIZE_LABEL1.toString(), CrcEnum.OPTIMIZE_LABEL1_VALUE.toString(), btnOptMode);
				myPanel1_inner3_4.addRadioButton(CrcEnum.OPTIMIZE_LABEL2.toString(), CrcEnum.OPTIMIZE_LABEL2_VALUE.toString(), btnOptMode);
				myPanel1_inner3_4 .finish(border);
				// form the row details
				myPanel1_inner3.beginRowsBlock();
					// The four sub-panels are already finished at this point and are placed in two
					// row blocks: generator with optimization first, then initial value with the
					// PFW group.
					myPanel1_inner3.addNestedPanel(myPanel1_inner3_1);
					myPanel1_inner3.addNestedPanel(myPanel1_inner3_4);
				myPanel1_inner3.endBlock();
				myPanel1_inner3.beginRowsBlock();
					myPanel1_inner3.addNestedPanel(myPanel1_inner3_2);
					myPanel1_inner3.beginRowsBlock();
					myPanel1_inner3.addNestedPanel(myPanel1_inner3_3);
					myPanel1_inner3.endBlock();
				myPanel1_inner3.endBlock();
			myPanel1_inner3.finish(border);
		myPanel1.addNestedPanel(myPanel1_inner3);

		// group 4
		MWPanel myPanel1_inner4 = new MWPanel(CrcEnum.PAGE1_GROUP4_LABEL.toString());
				MWPanel myPanel1_inner4_1 = new MWPanel(CrcEnum.PAGE1_GROUP4_1_LABEL.toString());
				myPanel1_inner4_1.beginRowsBlock();
					// The chained setSizeRange acts on the checkbox that addCheckBox returns.
					myPanel1_inner4_1.addCheckBox(CrcEnum.NEGATE_CHECKSUM_LABEL.toString(), CrcEnum.NEGATE_CHECKSUM_PARAM.toString()).setSizeRange(250, -1, -1, -1);
					
					// With an empty heading, this inner panel groups the bit-swap checkbox and its
					// explanation text without a caption.
					MWPanel myPanel1_inner4_1_1 = new MWPanel("");
					myPanel1_inner4_1_1.beginRowsBlock();
						myPanel1_inner4_1_1.addCheckBox(CrcEnum.BIT_SWAP_LABEL.toString(), CrcEnum.BIT_SWAP_PARAM.toString()).setSizeRange(-1, -1, 10, -1);
						myPanel1_inner4_1_1.addDynamicText(CrcEnum.BIT_SWAP_EXPL_PARAM.toString()).setSizeRange(300, -1, -1, -1);
					myPanel1_inner4_1_1.endBlock();
					myPanel1_inner4_1_1.finish(border);
					myPanel1_inner4_1.addNestedPanel(myPanel1_inner4_1_1);

				myPanel1_inner4_1.endBlock();
				myPanel1_inner4_1.finish(border);
				myPanel1_inner4.addNestedPanel(myPanel1_inner4_1);
					// Added to group 4 directly, after the nested panel, rather than inside a rows
					// block.
					myPanel1_inner4.addCheckBox(CrcEnum.REGISTER_OUTPUTS_LABEL.toString(), CrcEnum.REGISTER_OUTPUTS_PARAM.toString());
			myPanel1_inner4.finish(border);
		myPanel1.addNestedPanel(myPanel1_inner4);
		
		// group 5
		MWPanel myPanel1_inner5 = new MWPanel(CrcEnum.PAGE1_GROUP5_LABEL.toString());
					// Latency is shown as dynamic text bound to LATENCY_PARAM with no label,
					// rather than as an input control.
					MWItem latencyText = myPanel1_inner5.addDynamicText(CrcEnum.LATENCY_PARAM.toString());
					latencyText.setSizeRange(10, 10, 400, 10);
			myPanel1_inner5.finish(border);
		myPanel1.addNestedPanel(myPanel1_inner5);
		



		// set the depth of the layout tree
		myPanel1.finish();
		// will pop the panel into the '1st' tab
		addPanel(CrcEnum.PAGE1_HEADING.toString(), myPanel1);
		
		// Both page flags are set before super.init, so the base initialization runs with them in
		// place.
		enableSummaryPage( true);
		enableMegacoreSimulationPage( true);
		super.init(module);
	}

}
