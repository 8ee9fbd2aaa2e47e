// Stand-in for the crash library's cache contract of this name: declares nothing the app calls.
package c.a.c.cache.contract;

public interface Observer {
}
