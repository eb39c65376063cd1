/*
 * Supplies ValidateAddress objects through Dagger's Factory interface, with one shared factory and
 * a fresh object built on each get call.
 */
package ca.evratec.wlednativeandroid.domain.use_case;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidateAddress_Factory implements Factory<ValidateAddress> {
  @Override
  public ValidateAddress get() {
    return newInstance();
  }

  public static ValidateAddress_Factory create() {
    // The holder class is loaded only on first use, so INSTANCE is created lazily and just once.
    return InstanceHolder.INSTANCE;
  }

  public static ValidateAddress newInstance() {
    return new ValidateAddress();
  }

  private static final class InstanceHolder {
    private static final ValidateAddress_Factory INSTANCE = new ValidateAddress_Factory();
  }
}
