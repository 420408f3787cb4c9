/*
 * Returns one AdapterNode per DOM node by caching it in the node's user data under "adapter" and
 * creating it on the first request.
 */
package com.fenrirel.hcmapedit;

import org.w3c.dom.Node;

public class AdapterNodeFactory
{
	private AdapterNodeFactory()
	{
	}

	public static AdapterNode getAdapterNode ( final Node nodeDOM)
	{
		AdapterNode adNode = (AdapterNode)nodeDOM.getUserData("adapter");
		if ( null == adNode)
		{
			adNode = new AdapterNode(nodeDOM);
			nodeDOM.setUserData("adapter", adNode, null);
		}
		return adNode;
	}
}
