// Stand-in for FML's loader: not the real class. Finds each mod folder by its META-INF/neoforge.mods.toml,
// constructs its @Mod class, registers its client @EventBusSubscriber classes and posts the registration events.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    public static synchronized void loadMods() {
        if (!MODS.isEmpty()) return;
        // Vanilla bootstrap: the built-in items and menus are registered before any mod.
        Objects.requireNonNull(Items.AIR);
        Objects.requireNonNull(MenuType.MERCHANT);
        IEventBus modBus = BusBuilder.builder().build();
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            for (var url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
                Path toml = Path.of(url.toURI());
                Matcher modId = MOD_ID.matcher(Files.readString(toml));
                if (!modId.find()) throw new IllegalStateException("No modId in " + toml);
                ModContainer container = new ModContainer(modId.group(1));
                MODS.put(container.getModId(), container);
                List<Class<?>> classes = new ArrayList<>();
                Path root = toml.getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                        String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                        classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                    }
                }
                for (Class<?> type : classes) {
                    // Needs a public (IEventBus, ModContainer) constructor; FML also accepts other
                    // parameter sets, such as ones with Dist.
                    if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
                }
                for (Class<?> type : classes) {
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    // Registered only when the listed sides include CLIENT, as on a client; FML
                    // checks against the side it actually runs on.
                    if (subscriber != null && subscriber.modid().equals(container.getModId()) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                        (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                    }
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        // RegisterEvent is posted for these five registries only; FML posts it for every registry.
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB,
                BuiltInRegistries.MENU, NeoForgeRegistries.ATTACHMENT_TYPES)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterGuiLayersEvent());
    }
}
