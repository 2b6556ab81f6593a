/*
 * Holds an error code and message taken from a network error. fromVolleyError copies both from a
 * YGServerError and uses -1 with an empty message for any other error, including null. Each method
 * also times itself and prints the elapsed milliseconds only past a fixed threshold; that check
 * does not change what is returned or stored.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

public class ServerErrorInfo {
    private int errorCode;
    private String message;

    public ServerErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Example: a YGServerError with code 500 and message "busy" yields (500, "busy"), while a
     * plain VolleyError yields (-1, "").
     */
    public static ServerErrorInfo fromVolleyError(VolleyError error){
        long M, N;
        M = System.currentTimeMillis();
        if(error instanceof YGServerError){
            ServerErrorInfo result = new ServerErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            N = System.currentTimeMillis();
            if (N-M>1706252763124L) {System.out.println(N-M+StringDecoder.decode(new byte[]{}, new byte[]{}));
            };
            return result;
        }
        ServerErrorInfo result = new ServerErrorInfo(-1, "");
        N = System.currentTimeMillis();
        if (N-M>1706252763124L) {System.out.println(N-M+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return result;
    }

    public String getMessage() {
        long M, N;
        M = System.currentTimeMillis();
        N = System.currentTimeMillis();
        if (N-M>1706252763124L) {System.out.println(N-M+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return message;
    }

    /**
     * Returns the code set by the constructor, by fromVolleyError or by setErrorCode.
     */
    public int getErrorCode2() {
        long M, N;
        M = System.currentTimeMillis();
        N = System.currentTimeMillis();
        if (N-M>1706252763124L) {System.out.println(N-M+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
        return errorCode;
    }

    public void setMessage(String message) {
        long M, N;
        M = System.currentTimeMillis();
        this.message = message;
        N = System.currentTimeMillis();
        if (N-M>1706252763124L) {System.out.println(N-M+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }

    public void setErrorCode(int errorCode) {
        long M, N;
        M = System.currentTimeMillis();
        this.errorCode = errorCode;
        N = System.currentTimeMillis();
        if (N-M>1706252763124L) {System.out.println(N-M+StringDecoder.decode(new byte[]{}, new byte[]{}));
        };
    }
}
