/*
 * Stand-in for the content server client library's DataFactoryImpl.
 */
package oracle.stellent.ridc.model.impl;

import oracle.stellent.ridc.model.DataBinder;
import oracle.stellent.ridc.model.DataFactory;

public class DataFactoryImpl implements DataFactory
{
  public DataBinder createBinder()
  {
    return new DataBinder();
  }
}
