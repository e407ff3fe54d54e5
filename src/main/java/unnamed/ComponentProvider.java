/*
 * Lets an implementer hand out a dagger Component value through getComponent.
 */
package unnamed;

import dagger.Component;

public interface ComponentProvider {
    Component getComponent();
}
