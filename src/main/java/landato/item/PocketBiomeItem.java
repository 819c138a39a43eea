package landato.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import landato.entity.PocketBiomeEntity;

/**
 * Thrown like a snowball. The entity is spawned only when field_9236 is false; the sound and the
 * method_57008 decrement happen on both sides.
 */
public class PocketBiomeItem extends class_1792 {
    public PocketBiomeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14873, class_3419.field_15254, 0.5F, 0.4F / (world.method_8409().method_43057() * 0.4F + 0.8F));

        if (!world.field_9236) {
            // The entity starts at the player's eyes and flies along the player's look at speed 1.5.
            PocketBiomeEntity entity = new PocketBiomeEntity(world, user);
            entity.method_16940(itemStack);
            entity.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
            world.method_8649(entity);
        }

        itemStack.method_57008(1, user);
        return class_1269.field_5812;
    }
}
