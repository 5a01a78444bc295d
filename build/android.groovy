// Android build glue for plain Maven, run by gmavenplus-plugin (goal execute) in the `initialize` phase.
// Bound variables from gmavenplus: project (MavenProject), session (MavenSession), log.
//
// 1. Resolves the AAR-bearing dependency graph listed in android-deps.txt Gradle-style
//    (highest version wins; jar-vs-aar from each POM's <packaging>), using Maven's own resolver
//    (RepositorySystem) with a custom conflict resolver.
// 2. Unpacks each AAR (classes.jar, libs/*.jar, res/, AndroidManifest.xml, R.txt) to target/aar/.
// 3. Puts every classes.jar / jar on the project's compile / test classpath by replacing the
//    project's resolved artifacts (kotlin-maven-plugin, maven-compiler-plugin and surefire read them).
// 4. Runs Debian's aapt over src/main/res + all AAR res dirs: R.txt + resources.ap_ (for Robolectric),
//    generates R.java for the app package and for each library package (filtered by the library's R.txt),
//    compiles them in-process (javax.tools) into target/r-classes and puts that directory on the classpath
//    (so kotlinc/javac never parse the big R sources). aapt1 cannot read modern AAR resources as-is:
//    they are copied to target/android-res/aar-res with the rewrites listed at the filtering step.
// 5. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.

import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyGraphTransformer
import org.eclipse.aether.collection.DependencyGraphTransformationContext
import org.eclipse.aether.graph.Dependency as ADependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer
import org.eclipse.aether.util.graph.transformer.ConflictResolver
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator

import java.util.zip.ZipFile
import java.security.MessageDigest

long t0 = System.currentTimeMillis()
// -Dname=value on the mvn command line wins over <properties> of the pom
def prop = { String name, String dflt = null -> session.userProperties[name] ?: project.properties[name] ?: dflt }
File basedir = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
String appPackage = prop('android.package')
File manifest = new File(basedir, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(basedir, 'src/main/res')
String frameworkRes = prop('android.frameworkRes', '/usr/share/android-framework-res/framework-res.apk')
String aaptExe = prop('android.aapt', 'aapt')
File depsFile = new File(basedir, prop('android.depsFile', 'android-deps.txt'))

// ---------- 1. resolve ----------
/** Gradle-like: the highest version among all requested versions wins (Maven's default is nearest-wins
 *  and it fails outright when androidx's hard ranges such as [1.6.1,1.6.1] and [1.7.0,1.7.0] meet). */
class HighestVersionSelector extends ConflictResolver.VersionSelector {
    void selectVersion(ConflictResolver.ConflictContext ctx) {
        def best = null
        for (def item : ctx.items) {
            if (best == null) { best = item; continue }
            int c = item.node.version.compareTo(best.node.version)
            if (c > 0 || (c == 0 && item.depth < best.depth)) best = item
        }
        ctx.winner = best
    }
}

/** Many POMs name AAR deps without <type>aar</type> (e.g. material, compose's emoji2 ref). Normalise
 *  every aar/jar node to extension "jar" before conflict resolution so that g:a:jar and g:a:aar are one
 *  conflict group; the real extension is decided later from the POM's <packaging>. */
class NormaliseExtension implements DependencyGraphTransformer {
    DependencyNode transformGraph(DependencyNode node, DependencyGraphTransformationContext context) {
        def seen = Collections.newSetFromMap(new IdentityHashMap())
        def walk
        walk = { DependencyNode n ->
            if (!seen.add(n)) return
            def a = n.artifact
            if (a != null && n.dependency != null && a.extension == 'aar') {
                n.setArtifact(new AArtifact(a.groupId, a.artifactId, a.classifier, 'jar', a.version, a.properties, (File) null))
            }
            n.children.each { walk(it) }
        }
        walk(node)
        return node
    }
}

/** Applies 'force g:*:v' lines while the graph is collected, at every depth, so that the hard ranges
 *  of versions that would lose mediation anyway (e.g. compose ui 1.5.0 -> ui-text [1.5.0]) never get resolved. */
class GroupForcingManager implements org.eclipse.aether.collection.DependencyManager {
    org.eclipse.aether.collection.DependencyManager delegate
    Map<String, String> groups
    GroupForcingManager(org.eclipse.aether.collection.DependencyManager d, Map<String, String> g) { delegate = d; groups = g }
    org.eclipse.aether.collection.DependencyManagement manageDependency(ADependency d) {
        def m = delegate?.manageDependency(d)
        String v = groups[d.artifact.groupId]
        if (v && d.artifact.version != v) {
            if (m == null) m = new org.eclipse.aether.collection.DependencyManagement()
            m.setVersion(v)
        }
        return m
    }
    org.eclipse.aether.collection.DependencyManager deriveChildManager(org.eclipse.aether.collection.DependencyCollectionContext ctx) {
        new GroupForcingManager(delegate?.deriveChildManager(ctx), groups)
    }
}

RepositorySystem system = session.container.lookup(RepositorySystem)
def repoSession = new DefaultRepositorySystemSession(session.repositorySession)
repoSession.setDependencyGraphTransformer(new ChainedDependencyGraphTransformer(
        new NormaliseExtension(),
        new ConflictResolver(new HighestVersionSelector(), new JavaScopeSelector(),
                new SimpleOptionalitySelector(), new JavaScopeDeriver()),
        new JavaDependencyContextRefiner()))
def repos = project.remoteProjectRepositories
// a losing version's POM may be unserved (a winner's is checked below)
repoSession.setArtifactDescriptorPolicy(new org.eclipse.aether.util.repository.SimpleArtifactDescriptorPolicy(true, false))

// ---- inputs: android-deps.txt + the pom's own <dependencies> / <dependencyManagement>
def rootSpecs = []          // [g, a, classifier, ext, version, scope, optional, exclusions]
def userForced = [:]        // "g:a" -> version   (force lines + pom dependencyManagement): never bumped
def groupForced = [:]
def lenient = []   // "g:a" whose POM can't be read here (e.g. it imports a BOM that is not served): taken without its dependencies       // "g" -> version      (force g:*:v lines): every artifact of the group present in the graph
depsFile.eachLine { line ->
    line = line.replaceAll(/#.*/, '').trim()
    if (!line) return
    def (kind, coords) = line.split(/\s+/) as List
    def (g, a, v) = coords.split(':') as List
    if (kind == 'lenient') lenient << [g, a, v]
    else if (kind == 'force' && a == '*') groupForced[g] = v
    else if (kind == 'force') userForced["${g}:${a}".toString()] = v
    else rootSpecs << [g, a, '', 'jar', v, kind, false, []]
}
// The project's own Maven dependencies join the same graph so that versions are mediated together.
project.dependencies.each { d ->
    def excl = d.exclusions.collect { new Exclusion(it.groupId, it.artifactId, '*', '*') }
    rootSpecs << [d.groupId, d.artifactId, d.classifier ?: '', d.type == 'aar' ? 'jar' : (d.type ?: 'jar'), d.version, d.scope ?: 'compile', d.optional, excl]
}
// <dependencyManagement> of the pom (e.g. nativeruntime-dist-compat 1.0.19) applies to this graph too.
project.dependencyManagement?.dependencies?.each { d -> userForced["${d.groupId}:${d.artifactId}".toString()] = d.version }

repoSession.setDependencyManager(new GroupForcingManager(repoSession.dependencyManager, groupForced))
def vscheme = new org.eclipse.aether.util.version.GenericVersionScheme()
def vcmp = { String x, String y -> vscheme.parseVersion(x).compareTo(vscheme.parseVersion(y)) }

def pomText = { a ->
    // POM of a collected node is already in the local repository (or was missing: Maven ignores those)
    def pomArt = new AArtifact(a.groupId, a.artifactId, '', 'pom', a.version)
    File pf = new File(session.repositorySession.localRepository.basedir,
            session.repositorySession.localRepositoryManager.getPathForLocalArtifact(pomArt))
    return pf.isFile() ? pf.getText('UTF-8') : null
}

/** One collection pass with the given forced versions (applied to roots and, via management, to transitive deps). */
def collectOnce = { Map forced ->
    def roots = rootSpecs.collect { s ->
        String v = forced["${s[0]}:${s[1]}".toString()] ?: s[4]
        new ADependency(new AArtifact(s[0], s[1], s[2], s[3], v), s[5], s[6], s[7])
    }
    def managed = []
    forced.each { ga, v ->
        def (g, a) = ga.split(':')
        // management keys include the type: cover both spellings used by POMs
        managed << new ADependency(new AArtifact(g, a, 'jar', v), null)
        managed << new ADependency(new AArtifact(g, a, 'aar', v), null)
    }
    def req = new CollectRequest(roots, managed, repos)
    return system.collectDependencies(repoSession, req).root
}

def handler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def mk = { String g, String a, String v, String scope, String classifier, File f ->
    def ma = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', classifier, handler)
    ma.file = f
    ma.resolved = true
    return ma
}

def resolved = new LinkedHashSet()
def aars = []   // [dir, groupId:artifactId]
// The resolution takes minutes on this graph: it is kept in target/ until android-deps.txt or the pom's dependencies change.
File depCache = new File(target, 'android-deps.cache')
def dmd = MessageDigest.getInstance('SHA-1')
dmd.update(depsFile.bytes); dmd.update(rootSpecs.toString().getBytes('UTF-8')); dmd.update(userForced.toString().getBytes('UTF-8'))
String depHash = dmd.digest().encodeHex().toString()
def cacheLines = depCache.exists() ? depCache.readLines('UTF-8') : []
if (cacheLines && cacheLines[0] == depHash && cacheLines.drop(1).every { l -> new File(l.split('\t')[-1].replace('${target}', target.path)).exists() }) {
    cacheLines.drop(1).each { l ->
        def p = l.split('\t', -1)
        File f = new File(p[6].replace('${target}', target.path))
        if (p[0] == 'jar') resolved << mk(p[1], p[2], p[3], p[4], p[5] ?: null, f)
        else aars << [dir: f, ga: p[1], scope: p[4]]
    }
    log.info("android: dependencies from ${depCache}")
} else {
    /** Gradle honours androidx's version constraints (published in POMs as <dependencyManagement>, e.g.
     *  lifecycle-runtime 2.8.3 -> every lifecycle-* at 2.8.3). Maven applies those only from depth<=1,
     *  so: collect, raise every artifact present in the graph to the highest version that a winning
     *  POM's dependencyManagement names for it, and collect again until nothing moves. */
    def forced = new LinkedHashMap(userForced)
    DependencyNode graph = null
    for (int round = 1; ; round++) {
        graph = collectOnce(forced)
        def gen0 = new PreorderNodeListGenerator(); graph.accept(gen0)
        def present = [:]
        gen0.nodes.each { n -> if (n.dependency) present["${n.artifact.groupId}:${n.artifact.artifactId}".toString()] = n.artifact.version }
        def bumps = [:]
        present.each { ga, v ->
            String gv = groupForced[ga.split(':')[0]]
            if (gv && v != gv && !forced.containsKey(ga)) { bumps[ga] = gv; userForced[ga] = gv }
        }
        gen0.nodes.each { n ->
            if (!n.dependency) return
            String t = pomText(n.artifact)
            if (!t) return
            def dm = (t =~ /(?s)<dependencyManagement>(.*?)<\/dependencyManagement>/)
            if (!dm.find()) return
            (dm.group(1) =~ /(?s)<dependency>(.*?)<\/dependency>/).each { m ->
                String body = m[1]
                if (body.contains('<scope>import</scope>')) return
                def g = (body =~ /<groupId>\s*([^<\s]+)/); def a = (body =~ /<artifactId>\s*([^<\s]+)/); def v = (body =~ /<version>\s*([^<\s]+)/)
                if (!(g.find() && a.find() && v.find())) return
                String ga = "${g.group(1)}:${a.group(1)}", ver = v.group(1)
                if (ver.contains('$') || ver.contains('[') || ver.contains('(')) return
                if (!present.containsKey(ga) || userForced.containsKey(ga)) return
                if (vcmp(ver, present[ga]) > 0 && (!bumps[ga] || vcmp(ver, bumps[ga]) > 0)) bumps[ga] = ver
            }
        }
        if (!bumps) { log.info("android: dependency graph stable after ${round} collection round(s)"); break }
        if (round >= 8) throw new RuntimeException("android: version constraints do not settle: ${bumps}")
        log.info("android: round ${round}: raising ${bumps}")
        bumps.each { ga, v -> forced[ga] = v }
    }
    def gen = new PreorderNodeListGenerator()
    graph.accept(gen)
    def pathTo = [:]
    // remember one requesting path per g:a for error messages
    def walkPath
    walkPath = { DependencyNode n, List path ->
        n.children.each { c ->
            def key = c.artifact.groupId + ':' + c.artifact.artifactId
            def p2 = path + [c.artifact.groupId + ':' + c.artifact.artifactId + ':' + c.artifact.version]
            if (!pathTo.containsKey(key)) pathTo[key] = 'via ' + p2.join(' -> ')
            walkPath(c, p2)
        }
    }
    walkPath(graph, [])

    // The registry here is a partial mirror: only some versions of each androidx artifact are served.
    // A version that loses mediation may be missing (its POM is then ignored, as Maven does); a winner
    // that is missing is an error, reported with the versions that are served.
    def servedVersions = { a ->
        try {
            def rr = new org.eclipse.aether.resolution.VersionRangeRequest(new AArtifact(a.groupId, a.artifactId, 'pom', '[0,)'), repos, null)
            return system.resolveVersionRange(repoSession, rr).versions.join(' ')
        } catch (e) { return '?' }
    }
    def resolveOrExplain = { AArtifact a, String why ->
        try {
            return system.resolveArtifact(repoSession, new ArtifactRequest(a, repos, null)).artifact.file
        } catch (org.eclipse.aether.resolution.ArtifactResolutionException e) {
            throw new RuntimeException("android: ${a} (${why}) is not served. Served versions: ${servedVersions(a)}. " +
                    "Pick one in android-deps.txt (a 'force' line pins a transitive one).", e)
        }
    }

    def pomPackaging = { a ->
        def pomArt = new AArtifact(a.groupId, a.artifactId, '', 'pom', a.version)
        def pomFile = resolveOrExplain(pomArt, pathTo[a.groupId + ':' + a.artifactId] ?: '')
        def m = (pomFile.getText('UTF-8') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/)
        // the first <packaging> in a POM is the project's own (dependencies never carry one)
        return m.find() ? m.group(1) : 'jar'
    }

    def addNode = { org.eclipse.aether.artifact.Artifact a, String scope ->
        if (a.extension == 'pom') return
        String ext = a.extension
        if (ext == 'jar' && !a.classifier) {
            String pk = pomPackaging(a)
            if (pk == 'aar') ext = 'aar'
            if (pk == 'pom') return      // e.g. kotlin-stdlib-common 2.x: a POM without a jar
        }
        def fa = new AArtifact(a.groupId, a.artifactId, a.classifier, ext, a.version)
        File f = resolveOrExplain(fa, pathTo[a.groupId + ':' + a.artifactId] ?: '')
        if (ext != 'aar') {
            resolved << mk(a.groupId, a.artifactId, a.version, scope, a.classifier ?: null, f)
            return
        }
        File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
        File stamp = new File(dir, '.unpacked')
        if (!stamp.exists() || stamp.lastModified() < f.lastModified()) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(f).withCloseable { zip ->
                zip.entries().each { e ->
                    if (e.directory) return
                    String nm = e.name
                    if (nm == 'classes.jar' || nm == 'R.txt' || nm == 'AndroidManifest.xml' || nm.startsWith('res/') ||
                            nm.startsWith('assets/') || (nm.startsWith('libs/') && nm.endsWith('.jar'))) {
                        File out = new File(dir, nm)
                        out.parentFile.mkdirs()
                        zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
                    }
                }
            }
            stamp.text = f.path
        }
        File classes = new File(dir, 'classes.jar')
        if (classes.exists()) resolved << mk(a.groupId, a.artifactId, a.version, scope, null, classes)
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lib ->
            resolved << mk(a.groupId, a.artifactId, a.version, scope, 'aarlib-' + lib.name.replace('.jar', ''), lib)
        }
        aars << [dir: dir, ga: "${a.groupId}:${a.artifactId}:${a.version}", scope: scope]
    }
    gen.nodes.each { DependencyNode n -> if (n.dependency != null) addNode(n.artifact, n.dependency.scope) }
    lenient.each { l -> addNode(new AArtifact(l[0], l[1], '', 'jar', l[2]), 'compile') }
    depCache.parentFile.mkdirs()
    depCache.withWriter('UTF-8') { w ->
        w << depHash << '\n'
        // paths under target/ are written relative to it, so that a copy of target/ serves another build folder
        def rel = { File f -> f.path.startsWith(target.path + '/') ? '${target}' + f.path.substring(target.path.length()) : f.path }
        resolved.each { w << "jar\t${it.groupId}\t${it.artifactId}\t${it.version}\t${it.scope}\t${it.classifier ?: ''}\t${rel(it.file)}\n" }
        aars.each { w << "aar\t${it.ga}\t\t\t${it.scope}\t\t${rel(it.dir)}\n" }
    }
}
log.info("android: resolved ${resolved.size()} classpath jars, ${aars.size()} AARs in ${System.currentTimeMillis() - t0} ms")
new File(target, 'android-classpath.txt').withWriter { w ->
    resolved.each { w << "${it.scope} ${it.groupId}:${it.artifactId}:${it.version}${it.classifier ? ':' + it.classifier : ''} ${it.file}\n" }
}

// ---------- 4. resources: aapt ----------
def resAars = aars.findAll { new File(it.dir, 'res').isDirectory() || new File(it.dir, 'R.txt').length() > 0 }
def pkgOf = { File dir ->
    def mf = new File(dir, 'AndroidManifest.xml')
    if (!mf.exists()) return null
    def m = (mf.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/)
    return m.find() ? m.group(1) : null
}
File resOut = new File(target, 'android-res')
File rTxtDir = new File(resOut, 'symbols')
File apk = new File(target, 'resources.ap_')
File rSrc = new File(resOut, 'r-src')
File rClasses = new File(target, 'r-classes')

// Up-to-date check: hash of manifest + res file list/mtimes + AAR list.
def md = MessageDigest.getInstance('SHA-1')
md.update(manifest.bytes)
File assetsDir = new File(basedir, 'src/main/assets')
if (assetsDir.isDirectory()) assetsDir.eachFileRecurse { if (it.isFile()) md.update("${it.path}:${it.length()}:${it.lastModified()}".getBytes('UTF-8')) }
md.update(aars.collect { it.ga }.join(',').getBytes('UTF-8'))
if (appRes.isDirectory()) appRes.eachFileRecurse { if (it.isFile()) md.update("${it.path}:${it.length()}:${it.lastModified()}".getBytes('UTF-8')) }
md.update(new File(basedir, 'build/android.groovy').bytes)
md.update(prop('android.aaptMaxApi', '29').getBytes('UTF-8'))
String hash = md.digest().encodeHex().toString()
File hashFile = new File(resOut, 'inputs.sha1')

if (!(hashFile.exists() && hashFile.text == hash && apk.exists() && rClasses.isDirectory())) {
    resOut.deleteDir(); rClasses.deleteDir()
    resOut.mkdirs(); rTxtDir.mkdirs(); rSrc.mkdirs(); rClasses.mkdirs(); new File(resOut, 'aapt-r-java').mkdirs()

    // Debian's aapt is Android-10 era and links against the API 29 framework-res.apk, so framework
    // attributes/resources newer than API 29 (android:lStar, @android:color/system_*, ...) do not exist
    // there. AAR resource dirs qualified -v30 and above are dropped (Robolectric then uses the base ones);
    // the remaining unknown android: attributes are stripped from copies of the affected files.
    // Framework attributes known to aapt's framework-res.apk (API 29) ...
    def known29 = new HashSet<String>()
    def dump = new ProcessBuilder(aaptExe, 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
    dump.inputStream.eachLine('UTF-8') { l -> def m = (l =~ /spec resource 0x0101[0-9a-f]{4} android:attr\/([A-Za-z0-9_]+)/); if (m.find()) known29 << m.group(1) }
    dump.waitFor()
    if (known29.size() < 1000) throw new RuntimeException("android: could not read attrs of ${frameworkRes} (${known29.size()})")
    // ... and the ids of all framework attributes of the runtime SDK (android-all's android.R.attr).
    File androidAll = resolved.find { it.artifactId == 'android-all' }?.file
    def attrIds35 = [:]
    new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null).withCloseable { cl ->
        cl.loadClass('android.R$attr').fields.each { fld -> attrIds35[fld.name] = fld.getInt(null) }
    }
    def deferred = [:]   // styleable -> set of framework attrs newer than API 29 (put back into R later)
    def stripNewFrameworkAttrs = { String t, boolean values ->
        if (values) {
            t = t.replaceAll(/(?s)(<declare-styleable\s+name="([^"]+)"[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, sname, body, close ->
                String nb = body.replaceAll(/<attr\s+name="android:([A-Za-z0-9_]+)"[^>]*?(\/>|>\s*<\/attr>)/) { a2, an, end ->
                    if (known29.contains(an)) return a2
                    deferred.computeIfAbsent(sname) { new TreeSet() } << an
                    return ''
                }
                open + nb + close
            }
            t = t.replaceAll(/(?s)<item\s+name="android:([A-Za-z0-9_]+)"\s*>[^<]*<\/item>/) { all, an -> known29.contains(an) ? all : '' }
        }
        t = t.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { all, an -> known29.contains(an) ? all : '' }
        return t
    }

    File filteredRoot = new File(resOut, 'aar-res')
    def resDirs = []
    // aapt1 knows no res/navigation: the app's graphs go to aapt as xml resources (NavInflater reads them
    // with Resources.getXml), and R.navigation gets the same ids (added to R.txt below).
    def navNames = []
    if (appRes.isDirectory()) {
        File navDir = new File(appRes, 'navigation')
        if (navDir.isDirectory()) {
            File appCopy = new File(resOut, 'app-res')
            appRes.eachDir { d ->
                if (d.name == 'navigation') return
                File od = new File(appCopy, d.name); od.mkdirs()
                d.eachFile { f -> java.nio.file.Files.copy(f.toPath(), new File(od, f.name).toPath()) }
            }
            File xmlOut = new File(appCopy, 'xml'); xmlOut.mkdirs()
            navDir.eachFileMatch(~/.*\.xml/) { f -> java.nio.file.Files.copy(f.toPath(), new File(xmlOut, f.name).toPath()); navNames << f.name.replace('.xml', '') }
            resDirs << appCopy
        } else {
            resDirs << appRes
        }
    }
    // pass 1: macros (aapt2-only <macro> resources, material 1.12 has ~375) are inlined by us
    def macros = [:]
    resAars.each { aar ->
        File r = new File(aar.dir, 'res')
        if (!r.isDirectory()) return
        r.eachDir { d ->
            if (!d.name.startsWith('values')) return
            d.eachFileMatch(~/.*\.xml/) { f ->
                (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
            }
        }
    }
    def inlineMacros = { String t ->
        for (int i = 0; i < 4 && t.contains('@macro/'); i++) {
            t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros.containsKey(name) ? macros[name] : all }
        }
        return t
    }
    int maxApi = prop('android.aaptMaxApi', '29') as int
    resAars.each { aar ->
        File r = new File(aar.dir, 'res')
        if (!r.isDirectory()) return
        File copy = new File(filteredRoot, aar.dir.parentFile.name + '/' + aar.dir.name)
        r.eachDir { d ->
            def m = (d.name =~ /-v(\d+)(-|$)/)
            if (m.find() && (m.group(1) as int) > maxApi) return
            File od = new File(copy, d.name); od.mkdirs()
            d.eachFile { f ->
                File of = new File(od, f.name)
                if (f.name.endsWith('.xml')) {
                    String t = f.getText('UTF-8')
                    if (d.name.startsWith('values')) {
                        // aapt1 has no <id name=".."/> tag (aapt2 writes it in AARs): use <item type="id">
                        t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                        t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                        t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
                        // a framework attr may not be re-declared with a format (constraintlayout 2.1.x does)
                        t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                        t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
                        // aapt1: "Fraction types not allowed" in <dimen> (material's m3_fab_corner_size 30%)
                        t = t.replaceAll(/<dimen name="([^"]+)">\s*([0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                    }
                    // API 30+ framework attributes unknown to framework-res.apk (API 29), e.g. android:lStar
                    t = stripNewFrameworkAttrs(t, d.name.startsWith('values'))
                    t = inlineMacros(t)
                    of.setText(t, 'UTF-8')
                } else {
                    java.nio.file.Files.copy(f.toPath(), of.toPath())
                }
            }
        }
        resDirs << copy
    }
    // aapt1 rejects a reference to an id whose @+id/ comes later (material's layouts do that):
    // declare every @+id/ name of every res dir up front in one extra values file.
    def ids = new TreeSet<String>()
    resDirs.each { rd -> rd.eachFileRecurse { f -> if (f.name.endsWith('.xml')) (f.getText('UTF-8') =~ /@\+id\/([A-Za-z0-9_]+)/).each { ids << it[1] } } }
    File idsDir = new File(resOut, 'ids-res/values'); idsDir.mkdirs()
    new File(idsDir, 'aapt1_ids.xml').text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
            ids.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n'
    resDirs << idsDir.parentFile

    def cmd = [aaptExe, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', frameworkRes, '-F', apk.path,
               '-J', new File(resOut, 'aapt-r-java').path, '--output-text-symbols', rTxtDir.path,
               '--custom-package', appPackage]
    // the app's assets go into the same package, where Robolectric's AssetManager finds them
    File appAssets = new File(basedir, 'src/main/assets')
    if (appAssets.isDirectory()) { cmd << '-A'; cmd << appAssets.path }
    resDirs.each { cmd << '-S'; cmd << it.path }
    new File(resOut, 'aapt-command.txt').text = cmd.join(' ')
    def pb = new ProcessBuilder(cmd as String[]).redirectErrorStream(true)
    def proc = pb.start()
    def outText = proc.inputStream.getText('UTF-8')
    int rc = proc.waitFor()
    new File(resOut, 'aapt.log').text = outText
    if (rc != 0) {
        def lines = outText.readLines()
        throw new RuntimeException("aapt failed (rc=${rc}); first lines:\n" + lines.take(40).join('\n') + "\nfull log: ${resOut}/aapt.log")
    }
    log.info("android: aapt done in ${System.currentTimeMillis() - t0} ms")

    // Library R classes: the library's own symbols (its R.txt) with the final ids from the app's R.txt.
    File finalRTxt = new File(rTxtDir, 'R.txt')
    def finalLines = new LinkedHashMap()       // "type name" -> line
    def styleableChildren = [:] // styleable name -> list of child lines
    finalRTxt.eachLine { l ->
        def p = l.split(' ', 4)
        if (p.length < 4) return
        finalLines["${p[1]} ${p[2]}".toString()] = l
    }
    navNames.each { n ->
        def x = finalLines["xml ${n}".toString()]
        if (x) finalLines["navigation ${n}".toString()] = "int navigation ${n} ${x.split(' ', 4)[3]}".toString()
    }
    // Put the framework attrs that aapt could not know (deferred) back into their styleables with the
    // runtime SDK's ids: arrays stay sorted by id and the child indexes are recomputed, so that e.g.
    // androidx.core's R.styleable.ColorStateListItem_android_lStar exists and points at android:lStar.
    deferred.each { String sname, Set extra ->
        String arrLine = finalLines["styleable ${sname}".toString()]
        if (arrLine == null) return
        def attrIdList = (arrLine.split(' ', 4)[3] =~ /0x[0-9a-fA-F]+/).collect { Long.decode(it) }
        def names = new String[attrIdList.size()]
        finalLines.each { k, l ->
            if (k.startsWith("styleable ${sname}_") && l.startsWith('int ')) {
                def q = l.split(' ', 4); int idx = q[3] as int
                if (idx < names.length && k.substring(10) == q[2] && names[idx] == null) names[idx] = q[2]
            }
        }
        def pairs = []
        attrIdList.eachWithIndex { id, i -> pairs << [id, names[i]] }
        extra.each { an -> if (attrIds35[an] != null) pairs << [(attrIds35[an] as long) & 0xffffffffL, "${sname}_android_${an}".toString()] }
        pairs.sort { it[0] }
        finalLines["styleable ${sname}".toString()] = "int[] styleable ${sname} { ${pairs.collect { String.format('0x%08x', it[0]) }.join(', ')} }".toString()
        pairs.eachWithIndex { pr, i -> if (pr[1]) finalLines["styleable ${pr[1]}".toString()] = "int styleable ${pr[1]} ${i}".toString() }
    }
    def allStyleables = finalLines.keySet().findAll { it.startsWith('styleable ') && finalLines[it].startsWith('int[] ') }
            .collect { it.substring(10) }.sort { -it.length() }
    finalLines.each { k, l ->
        if (k.startsWith('styleable ') && l.startsWith('int ')) {
            String child = k.substring(10)
            // children are <Styleable>_<attr>; find the longest styleable prefix
            String parent = allStyleables.find { child.startsWith(it + '_') }
            if (parent) styleableChildren.computeIfAbsent(parent) { [] } << l
        }
    }
    def writeR = { String pkg, Collection<String> lines ->
        def byType = new TreeMap<String, List<String>>()
        lines.each { l -> def p = l.split(' ', 4); byType.computeIfAbsent(p[1]) { [] } << l }
        File out = new File(rSrc, pkg.replace('.', '/') + '/R.java')
        out.parentFile.mkdirs()
        out.withWriter('UTF-8') { w ->
            w << "/* generated by build/android.groovy from R.txt */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n"
            byType.each { type, ls ->
                w << "  public static final class ${type} {\n    private ${type}() {}\n"
                ls.unique().each { l ->
                    def p = l.split(' ', 4)
                    String jt = p[0], name = p[2], val = p[3]
                    if (jt == 'int[]') w << "    public static final int[] ${name} = ${val};\n"
                    else w << "    public static final int ${name} = ${val};\n"
                }
                w << "  }\n"
            }
            w << "}\n"
        }
    }
    def libPkgs = new TreeSet<String>()
    def missingSymbols = []   // library symbols aapt did not produce (only defined in dropped -v30+ dirs)
    resAars.each { aar ->
        String pkg = pkgOf(aar.dir)
        if (!pkg || pkg == appPackage) return
        File libR = new File(aar.dir, 'R.txt')
        def wanted = []
        if (libR.exists()) {   // an empty R.txt: a library without resources (empty R class)
            libR.eachLine { l ->
                def p = l.split(' ', 4)
                if (p.length < 4) return
                String key = "${p[1]} ${p[2]}"
                def fl = finalLines[key]
                if (fl == null) { missingSymbols << "${pkg} ${key}".toString(); return }
                wanted << fl
                if (p[0] == 'int[]' && p[1] == 'styleable') wanted.addAll(styleableChildren[p[2]] ?: [])
            }
        } else {
            wanted.addAll(finalLines.values())
        }
        if (libPkgs.contains(pkg)) {   // two AARs with one package: merge symbol sets
            File prev = new File(resOut, "pkg-${pkg}.txt")
            wanted.addAll(prev.readLines())
        }
        new File(resOut, "pkg-${pkg}.txt").text = wanted.unique().join('\n')
        libPkgs << pkg
    }
    libPkgs.each { pkg -> writeR(pkg, new File(resOut, "pkg-${pkg}.txt").readLines()) }
    writeR(appPackage, finalLines.values())
    new File(resOut, 'missing-library-symbols.txt').text = missingSymbols.join('\n') + '\n'
    if (missingSymbols) log.warn("android: ${missingSymbols.size()} library R symbols have no merged id (see ${resOut}/missing-library-symbols.txt)")
    new File(resOut, 'R-final.txt').text = finalLines.values().join('\n') + '\n'
    log.info("android: wrote R.java for ${appPackage} + ${libPkgs.size()} library packages")

    // Compile all R.java in-process into target/r-classes (keeps them out of kotlinc/javac source sets).
    def javac = javax.tools.ToolProvider.getSystemJavaCompiler()
    def files = []
    rSrc.eachFileRecurse { if (it.name.endsWith('.java')) files << it.path }
    def args = ['-nowarn', '-proc:none', '-encoding', 'UTF-8', '--release', '17', '-d', rClasses.path] + files
    int jrc = javac.run(null, null, null, args as String[])
    if (jrc != 0) throw new RuntimeException('javac of generated R.java failed')
    hashFile.text = hash
    log.info("android: compiled ${files.size()} R classes in ${System.currentTimeMillis() - t0} ms")
} else {
    log.info('android: resources up to date')
}
resolved << mk('android.generated', 'r-classes', '0', 'compile', null, rClasses)

// ---------- 3. classpath ----------
project.setResolvedArtifacts(resolved)

// ---------- 6. sources: src/main/java less build/not-yet-built.txt, plus stubs/src, linked into target/main-src ----------
// (kotlin-maven-plugin has no excludes: both compilers read this one tree of symbolic links)
File mainSrc = new File(target, 'main-src')
mainSrc.deleteDir(); mainSrc.mkdirs()
def notBuilt = new HashSet<String>()
File notBuiltFile = new File(basedir, 'build/not-yet-built.txt')
if (notBuiltFile.exists()) notBuiltFile.eachLine { l -> l = l.replaceAll(/#.*/, '').trim(); if (l) notBuilt << l }
int linked = 0
['src/main/java', 'stubs/src'].each { root ->
    File rootDir = new File(basedir, root)
    if (!rootDir.isDirectory()) return
    rootDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        String rel = rootDir.toPath().relativize(f.toPath()).toString()
        if (notBuilt.contains(root + '/' + rel)) return
        File link = new File(mainSrc, rel)
        link.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
        linked++
    }
}
// BuildConfig, as the Android Gradle plugin writes it
File bc = new File(mainSrc, appPackage.replace('.', '/') + '/BuildConfig.java')
bc.parentFile.mkdirs()
bc.text = """/* generated by build/android.groovy */
package ${appPackage};

public final class BuildConfig {
  public static final boolean DEBUG = ${prop('android.buildType') == 'debug'};
  public static final String APPLICATION_ID = "${appPackage}";
  public static final String BUILD_TYPE = "${prop('android.buildType')}";
  public static final int VERSION_CODE = ${prop('android.versionCode')};
  public static final String VERSION_NAME = "${prop('android.versionName')}";
  public static final String BASE_URL = "${prop('android.baseUrl')}";
}
"""
log.info("android: ${linked} source files linked into ${mainSrc} (${notBuilt.size()} not yet built)")

// ---------- 5. Robolectric config ----------
File tc = new File(target, 'test-classes/com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """# generated by build/android.groovy
android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
"""
log.info("android: glue done in ${System.currentTimeMillis() - t0} ms")
