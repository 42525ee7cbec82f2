package cn.torretia.newmymvpkotlin.myinterface;

/**
 * Hands one result to the caller. Java, so Kotlin sees the value as a platform type: RecoverTool
 * posts null to mark the end of a scan, while other callers take the value as non-null.
 */
public interface DataCall<T> {
    void postData(T data);
}
