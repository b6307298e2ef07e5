/*
 * Static helpers for models: one builds an int array from a stepped range, one unboxes a list of
 * Integer, and one copies each private's current value into a shared static map keyed by private
 * name so it can be looked up again when a change is cancelled.
 */
package altera.ipbu.flowbase.netlist.model;

import altera.ipbu.flowbase.exceptions.OutOfRangeException;
import altera.ipbu.flowbase.netlist.NetlistPrivate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelUtils {

	/**
	 * Shared by all callers and models; a later save overwrites the stored value for any name
	 * already present.
	 */
	public static Map m_prevValuesMap = new HashMap(30);
	
	
	/**
	 * This method takes a range of integers and returns them in an integer array
	 * The range is given by the minimum and maximum values (inclusive) with a given increment.
	 * If min is greater than max the array will be empty.
	 * 
	 * @param min 		First value in the range to be produced
	 * @param max 		Maximum value to be included in the range
	 * @param interval	Increment
	 * @return			the values of the range
	 */
	public static int[] getIntegerRangeArray(int min, long max, int interval){
		// Values run from min upward by interval while they stay at or below max; min 2, max 8,
		// interval 3 gives 2, 5, 8, and min 9, max 8 gives an empty array.
		ArrayList intList = new ArrayList();
		//Add range values to ArryList where the start value is <= to the max and the increment is = to the interval
		for(int x=min;x <= max; x+=interval){
			intList.add(new Integer(x));				
		}		
		return integer2Int(intList);
		
	}
	/**
	 * This method takes an ArrayList of Integer objects and converts them into an Integer Array of primitives
	 * @param intArrObj	ArrayList of Integer objects
	 * @return				array of primitive int
	 */
	public static int[] integer2Int(List intArrObj){
		//Get the list of objects and convert to primitive int 
		int arrSize = intArrObj.size();
		int[] intArray = new int[arrSize];
		for (int x=0; x< arrSize;x++){
			// Every element must be an Integer: any other type throws ClassCastException, and a
			// null element throws NullPointerException on intValue.
			intArray[x] = ((Integer)intArrObj.get(x)).intValue();
		}
		return intArray;
	}
		
	/**
	 * Store the values of the privates 
	 * in a Map for Cancellation type events
	 */
	public static void saveCancellationValues(NetlistPrivate[] modelPrivates){
		int listLength = modelPrivates.length;
		System.err.println(modelPrivates[0].getName());
		for (int x=0;x<listLength;x++){									
			// Values are stored by name exactly as getValue returns them, with no conversion.
			m_prevValuesMap.put(modelPrivates[x].getName(),modelPrivates[x].getValue());
		}				
	}

	public static void restoreParameterState(NetlistPrivate[] modelPrivates){
		int listLength = modelPrivates.length;
		for (int x=0;x<listLength;x++){
			String privateName = modelPrivates[x].getName(); 
			System.err.println("Rolling back private: "+privateName);
			String privateValue  = (String)m_prevValuesMap.get(privateName);
			// Set the private back to the value saved for it.
			try {
				modelPrivates[x].setValue(privateValue);
			} catch (OutOfRangeException e) {
				e.printStackTrace();
			}
		}		
	}
	//TODO:  Add in clear Map operation	
}
