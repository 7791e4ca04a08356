package com.welmedex.HyperactivityPatient.model;

/**
 * A request for HttpUtilsNoWait: url, the packed params and the method ("POST" or "GET"). Two
 * requests with the same three values are the same request to the request pool.
 */
public class RequestObject {

    private String url;
    private String requestPara;
    private String requestMethod;

    public RequestObject(String url, String requestPara, String requestMethod) {
        this.url = url;
        this.requestPara = requestPara;
        this.requestMethod = requestMethod;
    }

    public String getUrl() {
        return url;
    }

    public String getRequestPara() {
        return requestPara;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestObject)) {
            return false;
        }
        RequestObject that = (RequestObject) o;
        return String.valueOf(url).equals(String.valueOf(that.url))
                && String.valueOf(requestPara).equals(String.valueOf(that.requestPara))
                && String.valueOf(requestMethod).equals(String.valueOf(that.requestMethod));
    }

    @Override
    public int hashCode() {
        return (url + "|" + requestPara + "|" + requestMethod).hashCode();
    }
}
