// Stand-in for Forge's event bus: calls registered classes' static @SubscribeEvent methods.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {

    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> type) {
        for (Method m : type.getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class)) {
                m.setAccessible(true);
                listeners.add(m);
            }
        }
    }

    /**
     * Ignores Forge's event priorities and cancellation; listeners run in registration order.
     */
    public void post(Event event) {
        for (Method m : listeners) {
            if (!m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
