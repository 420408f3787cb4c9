/*
 * Base for protocol clients that send service requests to a server over pooled connections. A
 * client starts uninitialized; initialize, which sendRequest calls on first use, builds the
 * connection manager and then the pool, which needs that manager. Each sendRequest takes a
 * connection from the pool, builds a request and protocol through subclass hooks, writes the
 * request and reads the response. On success the connection stays with the response and returns to
 * the pool when the response is closed; on failure it is released at once.
 */
package oracle.stellent.ridc;

import java.io.IOException;

import oracle.stellent.ridc.common.io.CloseNotifyInputStream;
import oracle.stellent.ridc.common.log.ILog;
import oracle.stellent.ridc.common.log.LogFactory;
import oracle.stellent.ridc.model.DataBinder;
import oracle.stellent.ridc.model.DataFactory;
import oracle.stellent.ridc.model.impl.DataFactoryImpl;
import oracle.stellent.ridc.protocol.Connection;
import oracle.stellent.ridc.protocol.ConnectionManager;
import oracle.stellent.ridc.protocol.ConnectionPool;
import oracle.stellent.ridc.protocol.Protocol;
import oracle.stellent.ridc.protocol.ProtocolException;
import oracle.stellent.ridc.protocol.ServiceRequest;
import oracle.stellent.ridc.protocol.ServiceResponse;

/**
 * The IdcClient class is a base class for client connections to the IDC server environment using the
 * various supported protocols. Each
 * client class has a single IdcClientConfig used for configuration for the client.
 *  
 */
public abstract class IdcClient<TConfig extends IdcClientConfig, TProtocol extends Protocol, TConnection extends Connection>
{
  private final ILog m_log = LogFactory.getLog(getClass());
  private DataFactory m_dataFactory = new DataFactoryImpl();
  private TConfig m_clientConfig = null;
  private ConnectionPool< TConnection> m_connectionPool = null;
  private ConnectionManager<TConnection, TConfig> m_connectionManager = null;
  /**
   * Volatile so that isInitialized, which is not synchronized, sees from any thread the value
   * written inside the synchronized initialize.
   */
  private volatile boolean m_initialized = false;
  private IdcClientManager m_clientManager = null;
  
  /**
   * Constructor for the IdcClient class
   * @param clientManager the manager that provides the connection pool manager
   * @param clientConfig the associate client configuration object for the client
   * 
   */
  protected IdcClient(IdcClientManager clientManager, TConfig clientConfig)
  {
    m_clientManager = clientManager;
    m_clientConfig = clientConfig;
  }
  /**
   * Set the initialized state of the client
   * @param initialized 
   */
  public synchronized void setInitialized(boolean initialized)
  {
      m_initialized = initialized;
  }
  
  /**
   * Initialize this IdcClient instance as needed: Upon successful return from this
   * method, isInitialized should return true, and the client should be in
   * a state ready to support sending requests.
   * @throws IdcClientException Thrown when an error occurs with
   * preventing the class from becoming initialized.
   */
  public synchronized void initialize() throws IdcClientException
  {
    // Checked again under the lock, so when several threads reach sendRequest at once only one
    // builds the manager and pool.
    if (!isInitialized())
    {
      // The manager must exist first because createConnectionPool reads it through
      // getConnectionManager. The flag is set last, so if either step throws, the client stays
      // uninitialized and the next call tries again.
      m_connectionManager = createConnectionManager();
      m_connectionPool = createConnectionPool();
      setInitialized(true);
    }
  }
   
  /**
   * 
   * @return true if the client is initialized
   */
  public boolean isInitialized() {
    return m_initialized;
  }

  /**
   * Get the data factory associated with the client.
   * @return the underlying data factory
   */
  public DataFactory getDataFactory()
  {
    return m_dataFactory;
  }

  /**
   * Create an empty DataBinder object to be used with
   * sendRequest().
   * @return  A new DataBinder object.
   */
  public DataBinder createBinder()
  {
    // Uses whatever factory is current, so a factory installed by setDataFactory affects binders
    // created after it.
    return getDataFactory().createBinder();
  }

  /**
   * Set the data factory used to create DataBinder objects.
   * @param dataFactory the underlying data factory to use.
   */
  public void setDataFactory(DataFactory dataFactory)
  {
    m_dataFactory = dataFactory;
  }

 
    
  /**
   * Get the configuration object associated with the client.
   * @return the client configuration object
   */
  public TConfig getConfig()
  {
    return m_clientConfig;
  }

  
  
  
  /**
   * Get the underlying connection pool used by the client
   * @return the underlying connection pool
   */
  
    public ConnectionPool< TConnection> getConnectionPool()
        throws ProtocolException
    {
        // Null until initialize has run; sendRequest initializes first, but direct callers must do
        // so themselves.
        return m_connectionPool;
    }
    
    /**
     * Get the underlying connection manager used by the client
     * @return the underlying connection manager
     */
    public ConnectionManager< TConnection, TConfig> getConnectionManager()
    {
      return m_connectionManager;
    }

    /**
     * Send a service request to the server environment.
     *
     * @param userContext the user context to use with
     * the request.
     * @param dataBinder the DataBinder to use
     * with the request.
     * @return  a ServiceResponse object representing the results of the request
     * @throws IdcClientException Thrown when an error occurs such as 
     * an error processing the return value from the request.
     */
    public ServiceResponse sendRequest(IdcContext userContext, DataBinder dataBinder)
        throws IdcClientException
    {
        if(!isInitialized())
            initialize();
        
        // Acquired outside the try, so a failed acquire leaves no connection to release.
        TConnection connection = getConnectionPool().acquireConnection();
        // Stays false on success, so the connection stays held until the returned response is
        // closed and the close method set in createResponse hands it back.
        boolean releaseConnection = false;
        try
        {
            ServiceRequest<TConnection> serviceRequest = createRequest(userContext, dataBinder, connection);
            Protocol protocol = createProtocol(serviceRequest);
            protocol.writeRequest();
            return createResponse(serviceRequest, protocol, protocol.readResponse());
        }
        catch (IdcClientException exp)
        {
            // These two catches cover every checked and runtime exception the body can throw, so a
            // failed request frees its connection before the exception propagates.
            releaseConnection = true;
            throw exp;
        }
        catch (RuntimeException exp)
        {
            releaseConnection = true;
            throw exp;
        }
        finally {
          if (releaseConnection) {
            getConnectionPool().releaseConnection(connection);
          }
        }
    }

    
    /**
     * Create the low level protocol object used to communicate with the server
     * @param request the associated request
     * @return the protocol object for the request
     */
    protected abstract TProtocol createProtocol(ServiceRequest<TConnection> request) throws ProtocolException;
    
    protected abstract ConnectionManager<TConnection, TConfig> createConnectionManager();

    /**
     * Create the ServiceRequest object used to store information about a request made against the
     * IdcClient. A new request object should be created for each
     * call made with sendRequest.
     * @param userContext the user context to use with
     * the request.
     * @param dataBinder the DataBinder to use
     * with the request.
     * @param connection the connection used for the request.
     * @return  a ServiceRequest representing the request 
     */
    protected ServiceRequest< TConnection> createRequest(IdcContext userContext, DataBinder dataBinder, TConnection connection)
    {
        // Each call binds a new request to its connection; createResponse later reads that
        // connection back to release it.
        return new ServiceRequest<TConnection>(userContext, dataBinder, connection);
    }

    /**
     * Create the ServiceResponse object used to store information about the response returned
     * from the server. Closing the response releases the request's connection to the pool.
     * @param request the associated request object
     * @param protocol the protocol used when sending the request to the server
     * @param response the reponse read with the reader.
     * @return  a ServiceResponse representing the request 
     */
    protected ServiceResponse createResponse(final ServiceRequest<TConnection> request, Protocol protocol, ServiceResponse response)
    {
      // The close method captures this request, so closing the response releases exactly the
      // connection the request used.
      response.setCloseMethod(new CloseNotifyInputStream.CloseMethod() {
        public void close() throws IOException {
          try {
            getConnectionPool().releaseConnection(request.getConnection());
          }
          catch (ProtocolException exp) {
            // A ProtocolException that wraps an I/O failure is rethrown as its IOException cause;
            // any other ProtocolException from the release is not passed on, and close returns
            // normally.
            if (exp.isIOException())
              throw (IOException) exp.getCause();
          }
        }
      });
      return response;
    }
    
    
 
  
    /**
     * Create the configured connection pool used by the client.  If the client is configured with
     * an invalid threading model then the simple model is used.
     * @return the connection pool used with the client
     */
    protected ConnectionPool<TConnection> createConnectionPool() throws ProtocolException
    {
        String model = getConfig().getConnectionPool();
        // The model is looked up by name in the shared pool manager's registry; an unregistered
        // name, such as a misspelled model, is logged as a warning and replaced by simple.
        if (! m_clientManager.getConnectionPoolManager().isConnectionPoolRegistered(model)) {
          m_log.log(String.format("Threading model %s is invalid; defaulting to simple thread model", model),
            ILog.Level.WARN);
          model = "simple";
        }
        // Relies on the connection manager already being set, which initialize ensures by creating
        // it before the pool.
        return m_clientManager.getConnectionPoolManager().createConnectionPool(model, getConfig(), getConnectionManager());
    }
}
