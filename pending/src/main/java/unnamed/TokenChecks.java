package unnamed;

public class TokenChecks {

    public static boolean checkFirstToken() {
        long startTime = System.currentTimeMillis();
        boolean result;
        
        if (AppCore.getChannelName().equals(AppCore.getConfig().getDeepLink())) {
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
    
    public static boolean checkSecondToken() {
        long startTime = System.currentTimeMillis();
        boolean result;
        
        if (AppCore.getChannelName().equals(AppCore.getConfig().getFallbackLink())) {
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

    public static class EnvironmentCheck {
        
        public static boolean checkPrimaryToken() {
            long startTime = System.currentTimeMillis();
            String channelName = AppCore.getChannelName();
            
            int channelNum = 0;
            try {
                channelNum = Integer.parseInt(channelName);
            } catch (Exception ignored) {
            }
            
            boolean result;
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
        
        public static boolean checkAlternateTokens() {
            long startTime = System.currentTimeMillis();
            String channelName = AppCore.getChannelName();
            AppConfig config = AppCore.getConfig();
            boolean result;
            
            if (channelName.equals(config.getDeepLink()) || 
                channelName.equals(config.getFallbackLink())) {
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
        
        public static boolean checkEmptyToken() {
            long startTime = System.currentTimeMillis();
            boolean result = true;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1706252762699L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return result;
        }
        
        public static boolean checkExcludedTokens() {
            long startTime = System.currentTimeMillis();
            String channelName = AppCore.getChannelName();
            boolean result;
            
            if (channelName.equals(AppCore.getConfig().getFallbackLink()) || 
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
