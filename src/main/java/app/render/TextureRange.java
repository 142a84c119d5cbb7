/*
 * Records a span given by a start position and a count, tied to a codebook page by id and, once
 * attached, by the page object itself. The fields are exposed by name through the double and
 * object property methods. The "clearCodeBookPage" and "shutdown" method names both only drop the
 * attached page object and keep its id.
 */
package app.render;

public final class TextureRange extends PropertyHolder {
	public int position;
	public int count;
	public int codebookPageId;
	public RasterfariCodebookPage codebookPage;

    
	/*BEGIN MEMBERS_OF_CLASS*/ 
	 
	/** codebook_page : class instance	codebook_page_id : number	 */
	/** count : number	 */
	/** position : number	 */

	public TextureRange(int pos, int _count, int code_page_id) {
		position = pos;
		count = _count;
		codebookPageId = code_page_id;
		// The page object starts unattached and is set later through the "codebook_page" property.
		// For example, position 4, count 3 and id 9 with no page print as "texrange 4 3 9 null".
		codebookPage = null;
	}

	@Override
	public final String toString() {
		// When no codebookPage is attached, the page part reads "null".
		return "texrange "+position+" "+count+" "+codebookPageId+" "+String.valueOf(codebookPage);
	}
	
	@Override
	public final double setDoubleProperty( String name, double value, boolean handleProperties ) {
		if( name != null ) {
			switch( name ) {
				// Doubles are truncated toward zero, so 2.7 stores 2.
				case "codebook_page_id": codebookPageId = (int)value; return value; 
				case "position": position = (int)value; return value; 
				case "count": count = (int)value; return value; 
			}
		}

		return super.setDoubleProperty( name, value, handleProperties );  
	}

	@Override
	public final Object setProperty( String name, Object value, boolean handleProperties ) {
		if( name != null ) {
			switch( name ) {
				// The value must be a RasterfariCodebookPage or null, otherwise the cast throws
				// ClassCastException.
				case "codebook_page": codebookPage = ( RasterfariCodebookPage )value; return value;
				case "codebook_page_id": codebookPageId = ValueConverter.toInt(value);  return value;
				case "count": count = ValueConverter.toInt(value);  return value;
				case "position": position = ValueConverter.toInt(value);  return value;
			}
		}

		return super.setProperty( name, value, handleProperties );  
	}

	@Override
	public final Object getProperty( String name, boolean throwErrors, boolean isCheck, boolean handleProperties ) { 
		if( name != null ) {
			switch( name ) {
				case "clearCodeBookPage": return new MethodRef( this, "clearCodeBookPage" );  
				case "shutdown": return new MethodRef( this, "shutdown" );  
				case "toString": return new MethodRef( this, "toString" );  
				case "codebook_page": return codebookPage; 
				case "count": return count; 
				case "position": return position; 
				case "codebook_page_id": return codebookPageId; 
			}
		}

		return super.getProperty( name, throwErrors, isCheck, handleProperties );
	}

	@Override
	public final double getDoubleProperty( String name, boolean throwErrors, boolean handleProperties ) { 
		if( name != null ) {
			switch( name ) {
				case "codebook_page_id": return codebookPageId; 
				case "position": return position; 
				case "count": return count; 
			}
		}

		return super.getDoubleProperty( name, throwErrors, handleProperties );
	}
	 
	@Override
	public final Object invokeMethod( String name, Object[] args ) { 
		if( name != null ) {
			switch( name ) {
				// Both names only clear the page reference. codebookPageId is kept, so the id
				// still names the page after it is cleared.
				case "clearCodeBookPage": codebookPage = null; return null; 
				case "shutdown": codebookPage = null; return null; 
				case "toString": return toString(); 
			}
		}
		return super.invokeMethod( name, args );
	}
	

	@Override
	public final void collectPropertyNames( PropertyWriter names ) {
		names.push( "codebook_page" );
		names.push( "codebook_page_id" );
		names.push( "count" );
		names.push( "position" );
		super.collectPropertyNames( names );
	}

	/*END MEMBERS_OF_CLASS*/

}
