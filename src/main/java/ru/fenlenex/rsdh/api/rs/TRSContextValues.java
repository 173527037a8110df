/*
 * Holds one context record as three mutable strings: a code, a name and a parent code. The
 * constructor and setters store each value as given, null included, and nothing checks that
 * parentCode matches another record's code.
 */
package ru.fenlenex.rsdh.api.rs;

public class TRSContextValues {
	
	protected String contextCode;
	protected String contextName;
	protected String parentCode;

	public TRSContextValues(
		String contextCode, 
		String contextName, 
		String parentCode) 
	{
		this.contextCode = contextCode;
		this.contextName = contextName;
		this.parentCode = parentCode;
	}

	
	public void setContextCode(String contextCode) {
		this.contextCode = contextCode;
	};
	
	public String getContextCode() {
		return contextCode;
	};
	

	public void setContextName(String contextName) {
		this.contextName = contextName;
	};
	
	public String getContextName() {
		return contextName;
	};
	

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	};
	
	public String getParentCode() {
		return parentCode;
	};
	
}
