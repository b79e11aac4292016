package app.base;

import autodispose2.AutoDisposeConverter;

/**
 * A screen a presenter talks to; bindAutoDispose ties a subscription to the screen's lifecycle.
 */
public interface FragmentView {
   <T> AutoDisposeConverter<T> bindAutoDispose();
}
