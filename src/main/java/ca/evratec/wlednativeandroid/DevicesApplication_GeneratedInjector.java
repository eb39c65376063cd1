/*
 * Declares the method the singleton component implements to fill DevicesApplication's injected
 * fields; Hilt_DevicesApplication casts its component to this type to call it.
 */
package ca.evratec.wlednativeandroid;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DevicesApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DevicesApplication_GeneratedInjector {
  void injectDevicesApplication(DevicesApplication devicesApplication);
}
