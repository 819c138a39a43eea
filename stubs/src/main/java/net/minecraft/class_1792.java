// Stand-in for Minecraft's class_1792 (Item): keeps its settings; using it does nothing by default.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_5321<class_1792> registryKey;
    private final int maxCount;

    /**
     * No key is checked here; Minecraft's Item constructor throws when the settings carry no
     * registry key.
     */
    public class_1792(class_1793 settings) {
        this.registryKey = settings.registryKey;
        this.maxCount = settings.maxCount;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public int method_7882() {
        return maxCount;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return registryKey.method_29177().toString();
    }

    public static class class_1793 {
        private class_5321<class_1792> registryKey;
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            this.registryKey = registryKey;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
