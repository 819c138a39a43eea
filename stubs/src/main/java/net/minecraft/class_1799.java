// Stand-in for Minecraft's class_1799 (ItemStack): an item and a count.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    // The stand-in's players are never in creative mode.
    public void method_57008(int amount, class_1309 entity) {
        method_7934(amount);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
