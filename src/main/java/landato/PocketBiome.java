/*
 * Registers one item and one entity type under MOD_ID while the class's static fields initialize,
 * then on mod start adds that item to the class_7706.field_40197 item group. Both registrations
 * run when the class loads, before the body of onInitialize, so the listener only appends an item
 * that is already registered.
 */
package landato;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import landato.entity.PocketBiomeEntity;
import landato.item.PocketBiomeItem;

public class PocketBiome implements ModInitializer {
    public static final String MOD_ID = "pocket-biome-pzgiv636";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Applies itemFactory to settings, registers the result under key in class_7923.field_41178
     * and returns what method_39197 returns, typed as T.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
        T item = itemFactory.apply(settings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    public static final class_2960 ITEM_ID  = class_2960.method_60655(MOD_ID, "landato");
    public static final class_5321<class_1792> ITEM_KEY = class_5321.method_29179(class_7924.field_41197, ITEM_ID);
    /**
     * ITEM_KEY goes both into the settings through method_63686 and into registerItem, so ITEM_ID
     * and ITEM_KEY must stay declared above this line; a static initializer cannot read a field
     * declared after it.
     */
    public static final class_1792 PocketBiome_ITEM = registerItem(ITEM_KEY, PocketBiomeItem::new, new class_1792.class_1793().method_63686(ITEM_KEY).method_7889(16));

    /**
     * Uses the same path, landato, as ITEM_ID, but under the class_7924.field_41266 registry key.
     */
    public static final class_5321<class_1299<?>> PocketBiome_ENTITY_TYPE_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "landato"));
    /**
     * The 0.5 by 0.5 hitbox is tracked within 64 blocks and sent every 10 ticks. The same key is
     * used both to register and to build the type.
     */
    public static final class_1299<PocketBiomeEntity> PocketBiome_ENTITY_TYPE = class_2378.method_39197(class_7923.field_41177, PocketBiome.PocketBiome_ENTITY_TYPE_KEY, FabricEntityTypeBuilder.create(class_1311.field_17715, PocketBiomeEntity::new).dimensions(class_4048.method_18385(0.5f, 0.5f)).trackRangeBlocks(64).trackedUpdateRate(10).build(PocketBiome.PocketBiome_ENTITY_TYPE_KEY));

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Pocket Biome Mod!");
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> entries.method_45421(PocketBiome_ITEM));
    }
}
