/*
 * Maps URL protocols to client providers and holds named clients plus one connection pool manager
 * for the clients it creates. createClient takes the scheme before :// and lets a URL that ends in
 * the native web service path override it with the jaxws provider. The chosen provider then builds
 * the client and receives this manager. Created clients are not stored; callers register them by
 * name with addClient. Both maps use exact, case-sensitive keys.
 */
package oracle.stellent.ridc;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.stellent.ridc.common.util.StringTools;
import oracle.stellent.ridc.protocol.ConnectionPoolManager;
import oracle.stellent.ridc.protocol.http.IdcHttpClientProvider;
import oracle.stellent.ridc.protocol.intradoc.IntradocClientProvider;
import oracle.stellent.ridc.protocol.jaxws.JaxWSClientProvider;

/**
  * The IdcClientManager is responsible for providing clients to interact with UCM server instances.
  * Clients are created through the provider registered for the protocol of their URL, and may
  * be stored by name within the manager.  The manager also holds the connection pool manager
  * used by its clients.
  */
public class IdcClientManager
{
  /**
   * Used with String.matches, so the whole URL must match: any prefix, then /idcnativews, then an
   * optional slash and whitespace only; a URL with anything further after that path does not
   * match.
   */
  public static final String WSDL_URL_IDENTIFIER = ".*/idcnativews/?\\s*";

  /**
   * Protocol for connecting to an UCM server using the Intradoc Socket Protocol.
   */
  public static final String IDC_PROTOCOL = "idc";

  /**
   * Protocol for connecting to an UCM server using Intradoc Server Protocol.
   */
  public static final String IDCS_PROTOCOL = "idcs";

  /**
   * Protocol for connecting to an UCM server using HTTP.
   */
  public static final String HTTP_PROTOCOL = "http";
   
  /**
   * Protocol for connecting to an UCM server using HTTPs.
   */
  public static final String HTTPS_PROTOCOL = "https";
   
  /**
   * Protocol for connecting to a Web Service UCM server using JAXWS.
   */
  public static final String JAXWS_PROTOCOL = "jaxws";

   
  // connection pool manager used for the instance
  private final ConnectionPoolManager m_poolManager = new ConnectionPoolManager();

  // clients associated with the manager, by name
  private final Map<String, IdcClient> m_clients = new HashMap<String, IdcClient>();

  // registry of the client providers to use.
  private final Map<String, IdcClientProvider> m_providers = new HashMap<String, IdcClientProvider>();

  /**
   * The standard constructor.
   */
  public IdcClientManager()
  {
    // idc and idcs share a provider class, as do http and https, but each registration gets its
    // own instance. Registering again under one of these names replaces the default.
    registerProvider(IDC_PROTOCOL, new IntradocClientProvider());
    registerProvider(IDCS_PROTOCOL, new IntradocClientProvider());
    registerProvider(HTTP_PROTOCOL, new IdcHttpClientProvider());
    registerProvider(HTTPS_PROTOCOL, new IdcHttpClientProvider());
    registerProvider(JAXWS_PROTOCOL, new JaxWSClientProvider());
  }
  
  /**
   * Registers the protocol implementation handler as the provider to use for the
   * specified protocol.
   * @param protocol The protocol string.
   * @param provider The provider to be used with URLs that specify this protocol.
   */
  public void registerProvider(final String protocol, final IdcClientProvider provider)
  {
    // A later registration for the same protocol replaces the earlier one; keys are compared
    // exactly, so HTTP and http are different protocols.
    m_providers.put(protocol, provider);
  }

  /**
   * Returns the provider associated with the specified protocol or null if a provider for the
   * protocol has not been registered.
   * @param protocol The protocol of which to return a registered provider.
   * @return The provider to be used for the protocol or null if one is not registered for
   * the specified protocol.
   */
  public IdcClientProvider getProvider(final String protocol)
  {
    return m_providers.get(protocol);
  }

  /**
   * Returns the provider associated with the specified URL or null if a provider for the
   * URL's protocol has not been registered.
   * @param protocol The protocol of which to return a registered provider.
   * @param url The UCM base URL.
   * @return The provider to be used with the URL or null if one is not registered for the
   * URL's protocol.
   */
  public IdcClientProvider getProvider(final String protocol, final String url)
  {
    // A URL that points at the native web service endpoint is handled by the
    // JAX WS provider, whatever protocol it states.
    String effectiveProtocol = protocol;
    // A URL that StringTools.isEmpty reports as empty skips the pattern test, and the stated
    // protocol decides.
    if (!StringTools.isEmpty(url) && url.matches(WSDL_URL_IDENTIFIER))
      effectiveProtocol = JAXWS_PROTOCOL;

    // Ask using the effective protocol which provider to use.
    return getProvider(effectiveProtocol);
  }

  public ConnectionPoolManager getConnectionPoolManager() {
    return m_poolManager;
  }

  /**
   * Returns a newly created client for communicating with the UCM environment
   * represented by the specified URL.
   * @param url the UCM URL to open.
   * @throws IdcClientException Thrown when an error occurs obtaining
   * the UCM client.
   */
  public IdcClient createClient(String url) throws IdcClientException
  {
    final int protocolEndOffset = url.indexOf("://");
    if (protocolEndOffset != -1) {
      final String protocol = url.substring(0, protocolEndOffset);

      final IdcClientProvider provider = getProvider(protocol, url);
      if (provider != null) {
        return provider.createClient(this, url);
      }

      // Raised for a scheme with no registered provider, including a known scheme written in
      // different letter case.
      throw new IdcClientException(String.format("No provider registered for protocol '%s'", protocol));
    }

    throw new IdcClientException(String.format("Invalid url '%s' specified", url));
  }
  
  /**
   * Return the UCM client that matches the specified name.
   * @param name the name of the client to return from the list of clients
   * @return the client with the matching name, or null if no such
   * client with that name exists
   */
  public IdcClient getClient(String name)
  {
    return m_clients.get(name);
  }

  /**
   * Add the UCM client identified by the specified name.
   * @param name the name of the client to add
   * @param client the client to add with the specified name
   */
  public void addClient(String name, IdcClient client)
  {
      // A client already stored under the same name is replaced.
      m_clients.put(name, client);
  }
  /**
   * Removes the UCM client identified by the specified name.
   * @param name the name of the client to remove
   */
  public void removeClient(String name)
  {
    // Removing a name that is not present does nothing.
    m_clients.remove(name);
  }

  /**
   * Returns the list of all names for registered clients
   * @return the collection of names associated with the clients
   */
  public Collection<String> getClientNames()
  {
    if (m_clients == null)
    {
      return Collections.emptyList();
    }
    else
    {
      // Returns the map's live key view, so it reflects later additions and removals, and removing
      // a name through it removes that client from the manager.
      return m_clients.keySet();
    }
  }
  
}
