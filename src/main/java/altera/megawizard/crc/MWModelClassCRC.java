/*
 * Describes a CRC component to a catalog and creates its model objects. Name, display name,
 * description, version, a single "Communication" category and a tag marking it internal are all
 * fixed values. newInstance builds an MWModelCRC through BeanElementClass and hands this object to
 * the new model as its element class extensions. Extension lookups answer with this object only
 * for types that IElementClass can be assigned to.
 */
package altera.megawizard.crc;

import com.altera.entityinterfaces.IElementClass;
import com.altera.entityinterfaces.IModule;
import com.altera.librarianinterfaces.ECatalogCardTag;
import com.altera.librarianinterfaces.ICatalogCard;
import com.altera.librarianinterfaces.IVersion;
import com.altera.sopcmodel.beanelement.BeanElementClass;
import com.altera.sopcmodel.util.Version;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class MWModelClassCRC implements IElementClass, ICatalogCard
{

	private String            name              = "crc";
	private String            displayName       = "Altera CRC Compiler";
	private String            description       = "Altera's CRC Compiler MegaCore Function";
	private IVersion          version           = Version.create( "10.0" );

	/**
	 * The model is created through BeanElementClass rather than a constructor, and the cast
	 * assumes the created instance is an MWModelCRC; attaching this object lets the model reach
	 * its class metadata.
	 */
	public MWModelCRC newInstance()
	{
		MWModelCRC result = null;

		IElementClass ieCls = BeanElementClass.create( MWModelCRC.class );
		result = (MWModelCRC) ieCls.newInstance();
		result.setElementClassExtensions( this );

		return result;
	}

	public String getName()
	{
		return this.name;
	}

	public String getDisplayName()
	{
		return this.displayName;
	}

	public IVersion getVersion()
	{
		return this.version;
	}

	public String getDescription()
	{
		return this.description;
	}

	/**
	 * A new list is built on each call, so a caller that changes it does not affect later results.
	 */
	public Collection getCategories()
	{
		Collection cCategories = new ArrayList();
		cCategories.add( "Communication" );
		return cCategories;
	}

	public String getAuthorship()
	{
		return null;
	}

	public Collection getParameterStatics()
	{
		return null;
	}

	public Collection getSourceFiles()
	{
		return null;
	}

	public boolean instanceHasExtension( Class clazz )
	{
		return false;
	}

	/**
	 * Follows getExtension, so it is true only for IElementClass.class or one of its supertypes,
	 * such as Object.class.
	 */
	public boolean hasExtension( Class clazz )
	{
		return this.getExtension( clazz ) != null;
	}

	public <T>T getExtension( Class<T> clazz )
	{
		// isAssignableFrom tests whether clazz is IElementClass or a supertype of it.
		// IElementClass.class or Object.class gives this, while ICatalogCard.class gives null even
		// though this class implements it.
		if ( clazz.isAssignableFrom( IElementClass.class ) )
		{
			return (T) this;
		}
		else
		{
			return null;
		}
	}

	public Class<?> getType()
	{
		return IElementClass.class;
	}

	public Class<?> getSubtype()
	{
		return IModule.class;
	}

	/**
	 * The type argument is ignored and the cast is unchecked, so a mismatched type fails only
	 * where the caller uses the result.
	 */
	public <X>X getObject( Class<X> type )
	{
		return (X) this;
	}

	public Map<ECatalogCardTag, String> getTags()
	{
		HashMap<ECatalogCardTag, String> map = new HashMap<ECatalogCardTag, String>();
		map.put( ECatalogCardTag.INTERNAL_COMPONENT, "true" );
		return map;
	}

	/**
	 * Matches getTags, and a null key throws NullPointerException from equals.
	 */
	public String getTag( ECatalogCardTag key )
	{
		if( key.equals( ECatalogCardTag.INTERNAL_COMPONENT ) )
		{
			return "true";
		}
		else
		{
			return null;
		}
	}

}
