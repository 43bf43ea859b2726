"""Rewrites a library's res/values so that Debian's aapt (API 29) reads it: <id> and <macro> tags that
it predates, attributes of later APIs, and attributes declared twice in one styleable."""
import re, sys, glob

res = sys.argv[1]
macros = {}
for path in glob.glob(res + '/values*/*.xml'):
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
LATER = r'android:(lStar|fontVariationSettings|ttcIndex|windowLayoutInDisplayCutoutMode|dialogCornerRadius)'
for path in glob.glob(res + '/*/*.xml'):
    s = open(path, encoding='utf-8').read()
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    if '/layout' in path:
        s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = re.sub(r'(<dimen name="[^"]+">)[\d.]+%(</dimen>)', r'\g<1>16dp\2', s)  # no fraction dimens in aapt 1
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'\s*<attr name="' + LATER + r'"\s*/>', '', s)
    s = re.sub(r'\s*<item name="' + LATER + r'"[^>]*>[^<]*</item>', '', s)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, s, flags=re.S)
    open(path, 'w', encoding='utf-8').write(s)
