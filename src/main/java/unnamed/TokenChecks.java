/*
 * Answers yes/no questions about the app's channel name by comparing the name from AppCore with
 * the audit or sub channel of the AdSourceConfig, with a string from StringDecoder, or by its
 * numeric value. All methods are static, keep no state, and read AppCore again on each call.
 * checkPrimaryToken builds on checkSecondToken, while checkAlternateTokens and checkExcludedTokens
 * repeat two of the single comparisons inline.
 */
package unnamed;

public class TokenChecks {

    /**
     * True only when the channel name equals the config's audit channel. The channel name is the
     * receiver of equals, so it must be non-null, while a null audit channel simply gives false.
     */
    public static boolean checkFirstToken() {
        long startTime = System.currentTimeMillis();
        boolean result;
        
        if (AppCore.getChannelName().equals(AppCore.getConfig().getAuditChannel())) {
            result = true;
        } else {
            result = false;
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762699L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }
    
    /**
     * Same comparison as checkFirstToken, but against the config's sub channel.
     */
    public static boolean checkSecondToken() {
        long startTime = System.currentTimeMillis();
        boolean result;
        
        if (AppCore.getChannelName().equals(AppCore.getConfig().getSubChannel())) {
            result = true;
        } else {
            result = false;
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762699L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }
    
    /**
     * Compares the channel name with a string built by StringDecoder instead of with a config
     * value.
     */
    public static boolean checkDefaultToken() {
        long startTime = System.currentTimeMillis();
        boolean result;
        
        if (AppCore.getChannelName().equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            result = true;
        } else {
            result = false;
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1706252762699L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * Groups checks that combine or build on the single comparisons above.
     */
    public static class EnvironmentCheck {
        
        /**
         * Returns false only for a channel name that is not the sub channel and parses to an
         * integer from 61 to 72. For example, "65" gives false unless it equals the sub channel,
         * while "73" or "abc" give true.
         */
        public static boolean checkPrimaryToken() {
            long startTime = System.currentTimeMillis();
            String channelName = AppCore.getChannelName();
            
            // A name that fails to parse leaves channelNum at 0, outside 61 to 72, so non-numeric
            // names fall through to the final true branch.
            int channelNum = 0;
            try {
                channelNum = Integer.parseInt(channelName);
            } catch (Exception ignored) {
            }
            
            boolean result;
            // A sub-channel match wins before the numeric range is consulted.
            if (TokenChecks.checkSecondToken()) {
                result = true;
            } else if (channelNum >= 61 && channelNum <= 72) {
                result = false;
            } else {
                result = true;
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762699L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
        
        /**
         * True whenever checkFirstToken or checkSecondToken would be true, but it reads the
         * channel name and config only once.
         */
        public static boolean checkAlternateTokens() {
            long startTime = System.currentTimeMillis();
            String channelName = AppCore.getChannelName();
            AdSourceConfig config = AppCore.getConfig();
            boolean result;
            
            // The || short-circuits, so the sub channel is compared only when the audit channel
            // does not match.
            if (channelName.equals(config.getAuditChannel()) || 
                channelName.equals(config.getSubChannel())) {
                result = true;
            } else {
                result = false;
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762699L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
        
        /**
         * Always returns true and reads nothing from AppCore.
         */
        public static boolean checkEmptyToken() {
            long startTime = System.currentTimeMillis();
            boolean result = true;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762699L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
        
        /**
         * True whenever checkSecondToken or checkDefaultToken would be true, with both comparisons
         * evaluated inline.
         */
        public static boolean checkExcludedTokens() {
            long startTime = System.currentTimeMillis();
            String channelName = AppCore.getChannelName();
            boolean result;
            
            if (channelName.equals(AppCore.getConfig().getSubChannel()) || 
                channelName.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                result = true;
            } else {
                result = false;
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762699L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
    }
}
