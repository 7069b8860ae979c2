package app.call;

import java.io.IOException;

/**
 * Một lệnh gọi để gửi một yêu cầu và trả về phản hồi.
 * */
public interface Call extends Cloneable {
    /**
     * xếp hàng yêu cầu và thiết lập sự kiện callback cho yêu cầu.
     * */
    void enqueue(ResponseCallback responseCallback);

    /**
     * Hủy yêu cầu đang thực thi
     * */
    void cancel();

    /**
     * Thực thi yêu cầu và trả về HttpResponse
     * */
    HttpResponse execute() throws IOException;

    /**
     * Trả về true nếu đã gọi {@link #cancel()};
     * */
    boolean isCanceled();

    /**
     * Tạo và trả về một yêu cầu Cuộc gọi mới.
     * */
    interface CallFactory {
        /**
         * The factory produces a separate Call for each request; the request passed in is the one
         * the new Call will send.
         */
        Call newCall(HttpRequest request);
    }
}
