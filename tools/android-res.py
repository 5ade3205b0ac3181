#!/usr/bin/env python3
"""Android build steps that Maven lacks, run from pom.xml (generate-sources) after
maven-dependency-plugin listed every AAR dependency in target/aars.txt.

0. Mirrors the sources of src/main/java and stubs/ into target/sources, and those of
   src/test/java into target/test-sources (symbolic links), but for those that pom.xml's
   <excluded.sources> names (a path, a folder ending in /, or a pattern with *, one a line, then
   the reason): the compilers read target/sources and target/test-sources.
1. Unpacks each AAR under target/aars and all their classes.jar (+ libs/*.jar) into
   target/classes, which is on every class path (Maven puts no AAR on one). target/classes
   starts afresh on every build: kapt sees it (see pom.xml), and Hilt's processor skips its
   component when the last build's generated classes are still there.
2. Rewrites each AAR's res/ (made for aapt2) into what Debian's aapt 1 accepts.
3. Links src/main/res with every AAR's res/ (aapt package), giving the resource APK that
   Robolectric loads (target/resources.ap_) and the app's R; writes one R per AAR package
   with that AAR's symbols (from its R.txt) at the ids the app got, as AGP does; compiles
   them all into target/classes.
4. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.

Arguments: the local repository; Debian's framework-res.apk (aapt 1 cannot read Android 15's
table; Android 10's lacks android:lStar, which aapt1_compat drops from AndroidX's colours);
java.home (for javac).
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

repo, framework, java_home = sys.argv[1:4]
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
T = "target"


# 0. Sources
excluded = [line.split()[0] for line in re.search(r"<excluded\.sources>(.*?)</excluded\.sources>",
            open("pom.xml", encoding="utf-8").read(), re.S).group(1).splitlines() if line.strip()]
for out in ["sources", "test-sources"]:
    shutil.rmtree(f"{T}/{out}", ignore_errors=True)
for root, out in [("src/main/java", "sources"), ("stubs", "sources"), ("src/test/java", "test-sources")]:
    for d, _, fs in os.walk(root):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), root)
            if f.endswith((".kt", ".java")) and not any(
                    rel == e or rel.startswith(e) and e.endswith("/") or "*" in e and fnmatch.fnmatch(rel, e)
                    for e in excluded):
                os.makedirs(os.path.dirname(f"{T}/{out}/{rel}"), exist_ok=True)
                os.symlink(os.path.abspath(os.path.join(d, f)), f"{T}/{out}/{rel}")


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
FRAMEWORK_ATTR = re.compile(r'<attr\b([^>]*?)\bname="android:([^"]+)"([^>]*?)(/?)>')


def aapt1_compat(res):
    """In place:  folders for Android 11 and later (-v30...) removed;  <id name="x"/> -> <item
    type="id" name="x"/>;  <macro name="m">v</macro> -> removed, each @macro/m inlined (aapt2
    does the same);  <attr name="android:x" format="f"/> -> no format (aapt 1 reads it as a
    second definition);  android:lStar dropped from colours and styleables;  <dimen>30%</dimen>
    -> a fraction item;  values/aapt1-ids.xml declares every id in the AAR's R.txt (aapt 1 misses ids that
    an overlay's layouts create with @+id after another file used them)."""
    for sub in os.listdir(res):  # Android 10's framework lacks the attributes these use
        if int((re.search(r"-v(\d+)(?:-|$)", sub) or [0, 0])[1]) > 29:
            shutil.rmtree(os.path.join(res, sub))
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    text = {f: open(f, encoding="utf-8").read() for f in files}
    macros = {}
    for f, t in text.items():
        if os.path.basename(os.path.dirname(f)).startswith("values"):
            macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(t))
            t = MACRO.sub("", t).replace('<attr name="android:lStar"/>', "")
            t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = FRAMEWORK_ATTR.sub(lambda m: '<attr%s name="android:%s"%s%s>' % (
                re.sub(r'\s*format="[^"]*"', "", m.group(1)), m.group(2),
                re.sub(r'\s*format="[^"]*"', "", m.group(3)), m.group(4)), t)
            text[f] = t
        elif os.path.basename(os.path.dirname(f)).startswith("color"):
            text[f] = re.sub(r'\s*android:lStar="[^"]*"', "", t)
    declared = {re.search(r'name="([^"]+)"', m).group(1)
                for m in re.findall(r'<item\b[^>]*\btype="id"[^>]*>', "".join(text.values()))}
    rtxt = os.path.join(os.path.dirname(res), "R.txt")
    ids = re.findall(r"^int id (\w+) ", open(rtxt).read(), re.M) if os.path.exists(rtxt) else []
    ids = [i for i in ids if i not in declared]
    if ids:
        text[os.path.join(res, "values", "aapt1-ids.xml")] = "<resources>\n%s</resources>\n" % "".join(
            '  <item type="id" name="%s"/>\n' % i for i in ids)
    for _ in range(10):  # macros may name other macros
        macros = {k: re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), v)
                  for k, v in macros.items()}
    for f, t in text.items():
        if macros:
            t = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], t)
        os.makedirs(os.path.dirname(f), exist_ok=True)
        open(f, "w", encoding="utf-8").write(t)


# 1-2. AARs
aars = sorted(p for p in open(f"{T}/aars.txt").read().strip().split(os.pathsep) if p)
dirs = []
for aar in aars:
    d = os.path.join(T, "aars", os.path.relpath(aar, repo))[:-len(".aar")]
    if not os.path.exists(f"{d}/AndroidManifest.xml"):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d, [n for n in z.namelist() if not n.startswith(("jni/", "assets/")) and n != "lint.jar"])
        if os.path.isdir(f"{d}/res"):
            aapt1_compat(f"{d}/res")
    dirs.append(d)
stamp = f"{T}/aar-classes.txt"
if not os.path.exists(stamp) or open(stamp).read() != "\n".join(aars):
    shutil.rmtree(f"{T}/aar-classes", ignore_errors=True)
    for d in dirs:
        for jar in [f"{d}/classes.jar"] + sorted(glob.glob(f"{d}/libs/*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(f"{T}/aar-classes", [n for n in z.namelist() if n != "module-info.class"
                                                      and not re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n)])
    open(stamp, "w").write("\n".join(aars))
shutil.rmtree(f"{T}/classes", ignore_errors=True)
shutil.copytree(f"{T}/aar-classes", f"{T}/classes") if os.path.isdir(f"{T}/aar-classes") else os.makedirs(f"{T}/classes")

ENUM_ATTR = re.compile(r'<attr\b[^>]*\bname="([^"]+)"[^>/]*>\s*<(?:enum|flag)\b.*?</attr>\s*', re.S)
seen = set()  # aapt 1 rejects an enum or flag attribute that two libraries define (ExoPlayer's UI


def first_only(m):  # and media3's): the later definition goes
    repeated = m.group(1) in seen
    seen.add(m.group(1))
    return "" if repeated else m.group(0)


for d in dirs:
    for f in glob.glob(f"{d}/res/values/*.xml"):
        t = open(f, encoding="utf-8").read()
        t2 = ENUM_ATTR.sub(first_only, t)
        if t2 != t:
            open(f, "w", encoding="utf-8").write(t2)

# 3. Resources. The manifest (for aapt, and for Robolectric, which reads the one in the APK) is
# the app's plus the host activity that androidx.compose.ui:ui-test-manifest adds under Gradle
# (createComposeRule() launches it).
gen = f"{T}/generated-sources/r"
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
os.makedirs(f"{T}/test-manifest", exist_ok=True)
manifest = open("src/main/AndroidManifest.xml", encoding="utf-8").read().replace(
    "</application>", '  <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n  </application>')
open(f"{T}/test-manifest/AndroidManifest.xml", "w", encoding="utf-8").write(manifest)
app_package = package_of("src/main/AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", f"{T}/test-manifest/AndroidManifest.xml",
       "-I", framework, "-J", gen, "--output-text-symbols", gen, "-F", f"{T}/resources.ap_"]
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]
for res in ["src/main/res"] + [f"{d}/res" for d in dirs]:
    if os.path.isdir(res):
        cmd += ["-S", res]
subprocess.run(cmd, check=True)

final = {}  # (class, name) -> R.txt line of the app: "int id foo 0x7f0a0001"
for line in open(f"{gen}/R.txt"):
    kind, cls, name, value = line.rstrip("\n").split(" ", 3)
    final[(cls, name)] = (kind, value)
symbols = {}  # package -> set of (class, name) that its AARs declare
for d in dirs:
    if os.path.exists(f"{d}/R.txt") and package_of(f"{d}/AndroidManifest.xml") != app_package:
        for line in open(f"{d}/R.txt"):
            if line.strip():
                _, cls, name, _ = line.split(" ", 3)
                symbols.setdefault(package_of(f"{d}/AndroidManifest.xml"), set()).add((cls, name))
for pkg, syms in symbols.items():
    classes = {}
    for cls, name in sorted(syms):
        found = final.get((cls, name))
        if found is None and "_android_lStar" in name:  # not in Android 10's framework: the
            found = final.get((cls, name.replace("_android_", "_")))  # library's own lStar stands in
        if found is None:  # an R.txt also names stale symbols of its deps
            continue
        kind, value = found
        classes.setdefault(cls, []).append(f"    public static final {kind} {name} = {value};")
    body = "".join(f"  public static final class {cls} {{\n" + "\n".join(lines) + "\n  }\n"
                   for cls, lines in sorted(classes.items()))
    os.makedirs(f"{gen}/{pkg.replace('.', '/')}", exist_ok=True)
    open(f"{gen}/{pkg.replace('.', '/')}/R.java", "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
sources = glob.glob(f"{gen}/**/R.java", recursive=True)
subprocess.run([f"{java_home}/bin/javac", "-nowarn", "-encoding", "UTF-8", "-d", f"{T}/classes"] + sources, check=True)

# 4. Robolectric's build-system API: android_resource_apk is read in binary resource mode
os.makedirs(f"{T}/test-classes/com/android/tools", exist_ok=True)
root = os.getcwd()
open(f"{T}/test-classes/com/android/tools/test_config.properties", "w").write(
    f"android_merged_manifest={root}/{T}/test-manifest/AndroidManifest.xml\n"
    f"android_resource_apk={root}/{T}/resources.ap_\n"
    f"android_custom_package={app_package}\n")
