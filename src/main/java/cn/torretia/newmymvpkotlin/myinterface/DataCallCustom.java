package cn.torretia.newmymvpkotlin.myinterface;

/**
 * The DataCall Kotlin callers build from a lambda.
 */
public interface DataCallCustom<T> extends DataCall<T> {
}
